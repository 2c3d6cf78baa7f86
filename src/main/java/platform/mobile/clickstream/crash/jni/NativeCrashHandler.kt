/*
 * Connects the crashpad native layer to the clickstream event listener. initNativeCrashHandler
 * must run first: it loads the crashpad-api library, builds a config, picks an initialization path
 * and, on success, sets the flag that every other method checks before touching native code. After
 * that, meta and profile changes are pushed to the native side. findNativeCrashes scans for
 * reports on one background thread and hands each usable one to the listener as a NativeCrash.
 */
package platform.mobile.clickstream.crash.jni

import android.os.Build
import androidx.annotation.VisibleForTesting
import clickstream.events2.ClickstreamEventListener
import settings.SettingsManager
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import logging.Logger2
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class NativeCrashHandler(private val settingsManager: SettingsManager) :
    NativeCrashReporter {

    private companion object {
        const val NATIVE_CRASH_HANDLER_THREAD_NAME = "Clickstream native crash handler"

        private const val TAG = "NativeCrashHandler"
    }

    /**
     * A single named worker thread, so crash scans and their handling run one at a time, in
     * submission order, off the caller's thread.
     */
    private val nativeCrashHandlerExecutor =
        Executors.newSingleThreadExecutor { Thread(it, NATIVE_CRASH_HANDLER_THREAD_NAME) }

    /**
     * Stays false until native initialization reports success; while it is false,
     * findNativeCrashes, cleanDataBase, removeCrashInCrashpadDb and both update methods return
     * without a native call.
     */
    private var isCrashpadInitialized: Boolean = false
    /**
     * Assigned only at the end of initNativeCrashHandler; while it is null, found crashes are
     * mapped but not delivered, so their reports are not removed.
     */
    private var mediator: ClickstreamEventListener? = null

    /**
     * Создать конфиг крашпада.
     */
    private fun createConfig(): CrashpadConfig? {
        val libPath = CrashpadLibLocator.getCrashpadHandlerLibPath(settingsManager.context)
        val reportsDir = File(settingsManager.context.cacheDir, "clickstream/native_crash")

        // если директория не существует, то создаем
        if (!reportsDir.exists()) {
            reportsDir.mkdirs()
        }
        // mkdirs may fail, so exists is checked again; a missing directory becomes an empty path,
        // and the method then returns null.
        val dataPath = if (reportsDir.exists()) {
            reportsDir.absolutePath
        } else {
            ""
        }
        // When both paths are empty, only the storage message is logged. A null result makes
        // initNativeCrashHandler stop with crashpad uninitialized.
        return if (dataPath.isEmpty() || libPath.isEmpty()) {
            Logger2.log(
                TAG,
                if (dataPath.isEmpty()) {
                    "Не смогли получить путь до хранилища крэшей"
                } else {
                    "Не смогли получить путь до библиотеки libcrashpad_handler.so"
                },
            )
            null
        } else {
            // Seeds the config with the current meta and profile JSON; later changes reach the
            // native side through the observers registered in initNativeCrashHandler.
            CrashpadConfig(
                libPath,
                crashFolder = dataPath,
                clickstreamMeta = settingsManager.metaState.current().jsonString,
                clickstreamProfile = settingsManager.profileState.current().jsonString,
            )
        }
    }

    /**
     * Искать нативные краши.
     * Если краши найдены, то передать их на обработку.
     */
    override fun findNativeCrashes() {
        // ничего не делаем, если крашпад не проинициализировался
        if (!isCrashpadInitialized) {
            return
        }
        // The flag is read on the caller's thread, but the native search and every
        // handleNativeCrash call run on the executor thread.
        nativeCrashHandlerExecutor.execute {
            val crashpadCrashes = CrashpadNativeFacade.findCrashes()
            if (crashpadCrashes.isNotEmpty()) {
                Logger2.log(TAG, "Найдены нативные крэши")
                crashpadCrashes.forEach { handleNativeCrash(it) }
            }
        }
    }

    /**
     * Обрабатываем нативный краш.
     */
    private fun handleNativeCrash(crashpadCrash: CrashpadCrash) {
        // A record without a uuid can neither be identified nor removed, so it is skipped and left
        // in the database.
        if (crashpadCrash.uuid.isNullOrEmpty()) {
            Logger2.log(TAG, "У crashpadCrash пустой uuid - игнорируем эту запись")
        } else {
            Logger2.log(TAG, crashpadCrash.uuid.orEmpty())
            if (crashpadCrash.dumpFilePath.isNullOrEmpty()) {
                Logger2.log(TAG, "У crashpadCrash отсутствует dumpFile - игнорируем эту запись")
                // A record with no dump file cannot become a NativeCrash, so it is deleted by uuid
                // rather than being found again on the next scan.
                removeCrashInCrashpadDb(crashpadCrash.uuid)
            } else {
                Logger2.log(TAG, crashpadCrash.dumpFilePath)
                val nativeCrash = crashpadCrash.toNativeCrash(
                    settingsManager.metaState.current(),
                    settingsManager.profileState.current(),
                )
                // The report is removed only when the listener answers true; otherwise the next
                // scan finds it again.
                // (the listener's answer step is LambdaDispatcher case 13)
                mediator?.onNativeCrash(nativeCrash, app.callbacks.LambdaDispatcher(13, this, nativeCrash))
            }
        }
    }

    /**
     * Удалить старые записи в БД.
     */
    @VisibleForTesting
    fun cleanDataBase() {
        if (!isCrashpadInitialized) return
        // The cutoff is now minus five days. At now = 1,000,000,000,000 ms, 5 × 86,400,000 =
        // 432,000,000 ms is subtracted, giving 999,568,000,000. The native call returns a count,
        // which is only logged.
        val result = CrashpadNativeFacade.cleanToDate(
            System.currentTimeMillis() - TimeUnit.DAYS
                .toMillis(5),
        )
        Logger2.log(TAG, "В результате очистки БД, удалено: $result крешей")
    }

    /**
     * Подготовить обработчик нативных крашей.
     */
    override fun initNativeCrashHandler(mediator: ClickstreamEventListener) {
        try {
            // Must succeed before any native call. On failure the method returns with the flag
            // false and the mediator unset, so the other methods do nothing.
            System.loadLibrary("crashpad-api")
        } catch (throwable: Throwable) {
            Logger2.error("SystemLibraryLoader", "Не получилось загрузить crashpad-api")
            return
        }
        val conf = createConfig() ?: return
        // выбираем путь инициализации в зависимости от версии sdk
        isCrashpadInitialized = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger2.log(TAG, "Инициализируется crashpad для версий >= Q")
            // Q is API 29. From that level up the linker-at-crash entry point is used; below it
            // the plain one is used. The returned Boolean becomes the flag.
            CrashpadNativeFacade.initializeCrashpadWithLinkerAtCrash(conf)
        } else {
            Logger2.log(TAG, "Инициализируется crashpad для версий < Q")
            CrashpadNativeFacade.initializeCrashpad(conf)
        }
        // Runs after the flag is assigned, because cleanDataBase returns early while the flag is
        // false.
        cleanDataBase()

        // Observers are registered even when native initialization returned false; the update
        // methods then stop at their flag check.
        settingsManager.metaState.observe { updateCrashpadMeta(it) }
        settingsManager.profileState.observe { updateCrashpadProfile(it) }

        this.mediator = mediator
    }

    /**
     * Удалить отчет в БД по uuid.
     */
    override fun removeCrashInCrashpadDb(crashUuid: String) {
        if (!isCrashpadInitialized) return
        val result = CrashpadNativeFacade.removeCrashReport(crashUuid)
        Logger2.log(TAG, "Результат удаления крэша $crashUuid из нативной БД: $result")
    }

    /**
     * Обновить meta для нативной БД.
     */
    @VisibleForTesting
    fun updateCrashpadMeta(newMeta: ClickstreamMeta) {
        if (!isCrashpadInitialized) {
            return
        }
        // Sends the whole meta as its JSON string. The Boolean result is only logged, and a false
        // result is not retried.
        val result = CrashpadNativeFacade.updateClickstreamMeta(newMeta.jsonString)
        Logger2.log(
            TAG,
            "Результат обновление meta в нативной БД: $result",
        )
    }

    /**
     * Обновить profile для нативной БД.
     */
    @VisibleForTesting
    fun updateCrashpadProfile(newProfile: ClickstreamProfile) {
        if (!isCrashpadInitialized) {
            return
        }
        val result = CrashpadNativeFacade.updateClickstreamProfile(newProfile.jsonString)
        Logger2.log(
            TAG,
            "Результат обновление profile в нативной БД: $result",
        )
    }
}
