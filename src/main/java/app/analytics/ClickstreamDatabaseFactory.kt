/*
 * Builds the SQLCipher-encrypted Room clickstream database, wraps it in a ClickstreamDbGateway,
 * and restores a saved profile and runs cleanup tasks before returning it. createGateway calls
 * buildDatabase and then syncProfileAndPurge. If any step throws, it logs the error, deletes the
 * database file and returns a NoOpClickstreamListener instead. The encryption key is a random UUID
 * string, created on first use and kept in the cache holder's SharedPreferences. createdGateWay is
 * the slot ServiceFactory fills under a lock on this object so a single store is reused.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.RoomDatabase
import app.analytics2.ClickstreamStore
import app.process.AppStateReader
import app.clickstream.db.ClickstreamDbGateway
import androidx.work.impl.utils.ClickstreamTaskCallable
import app.clickstream.db.NoOpClickstreamListener
import androidx.media3.datasource.TaskCallable
import app.profile.ProfileCollector
import logging.Logger2
import app.profile.ProfileUpdater
import app.settings.SettingsManager
import app.support2.MultiHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB
import platform.mobile.clickstream.models.meta.ClickstreamProfile
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.ExecutionException

object ClickstreamDatabaseFactory {
    private const val DB_NAME = "clickstream.db"

    var createdGateWay: ClickstreamStore? = null

    fun createGateway(
        context: Context,
        settings: SettingsManager,
        holder: CacheHolder,
        collector: ProfileCollector?
    ): ClickstreamStore {
        val gateway: ClickstreamDbGateway
        // Catching Throwable also covers errors such as UnsatisfiedLinkError from loading the
        // native library, so any failure yields the no-op store instead of propagating.
        try {
            val db = buildDatabase(context, holder)
            val room = MultiHelper(db)
            gateway = ClickstreamDbGateway(room)
            syncProfileAndPurge(settings, gateway, collector)
        } catch (er: Throwable) {
            Logger2.error(
                "DataBaseFactory",
                "Ошибка при создании БД",
                er
            )
            Logger2.warn("DataBaseFactory", "База данных будет удалена")
            // Removing the file means a later build starts from an empty database instead of
            // reopening the one that failed.
            context.deleteDatabase(DB_NAME)
            return NoOpClickstreamListener()
        }

        return gateway
    }

    fun buildDatabase(context: Context, holder: CacheHolder): ClickstreamAnalyticsDB {
        // Room drops and recreates tables when no migration path exists, and multi-instance
        // invalidation shares table changes between instances of this database.
        val builder = Room.databaseBuilder(context, ClickstreamAnalyticsDB::class.java, DB_NAME)
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()

        // The native SQLCipher library has to be loaded before the encrypted database is opened by
        // build.
        System.loadLibrary("sqlcipher")

        // Ключ шифрования БД создаётся один раз и хранится в настройках
        val storedPassword: String = synchronized(holder) {
            var password = (holder.cache.value as SharedPreferences).getString("db_pass", "")

            // Both a missing entry (the "" default) and a null value count as absent and trigger a
            // new key.
            if (password.isNullOrEmpty()) {
                password = UUID.randomUUID().toString()
                (holder.cache.value as SharedPreferences).edit().putString("db_pass", password).apply()
            }
            password
        }

        // A UUID string is 36 ASCII characters, so the key is 36 bytes.
        val dbKey = storedPassword.toByteArray(Charsets.UTF_8)
        val factory = SupportOpenHelperFactory(dbKey)

        builder.openHelperFactory(factory)

        return builder.build()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun syncProfileAndPurge(
        settings: SettingsManager,
        gateway: ClickstreamDbGateway,
        profileCollector: ProfileCollector?,
    ) {
        val db = gateway.executor

        if (null != profileCollector) {
            val input = settings.appStates
            var profile: ClickstreamProfile? = null

            // The profile is requested only when the stored app states are not empty; otherwise it
            // stays null and the collector is not updated.
            if (AppStateReader.isNotEmpty(input)) {
                val future = gateway.submitTask(TaskCallable(5, gateway, input))

                try {
                    // get blocks the calling thread until the gateway task finishes or fails.
                    profile = future.get() as ClickstreamProfile?
                } catch (er: InterruptedException) {
                    Logger2.error(
                        "ClickstreamDBGateway",
                        "Ошибка восстановления профиля из БД",
                        er
                    )
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again for the caller to see.
                    Thread.currentThread().interrupt()
                    profile = null
                } catch (er: ExecutionException) {
                    Logger2.error(
                        "ClickstreamDBGateway",
                        "Ошибка восстановления профиля из БД",
                        er
                    )
                    profile = null
                }
            }

            if (profile != null) {
                // Empty strings are turned into null before the update; a profile whose deviceId
                // is "" passes deviceId = null.
                val id = profile.deviceId.ifEmpty { null }
                val sid = profile.sessionId.ifEmpty { null }
                val uid = profile.hashUserLoginId.ifEmpty { null }
                val build = profile.appBuild.ifEmpty { null }
                val vendor = profile.appDistributor.ifEmpty { null }
                val token = profile.clientBlock.ifEmpty { null }
                val version = profile.appVersion.ifEmpty { null }
                val language = profile.applicationLanguage.ifEmpty { null }
                val versionNumber = profile.appVersionNumber.ifEmpty { null }

                ProfileUpdater.update(
                    profileCollector,
                    deviceId = id,
                    sessionId = sid,
                    hashUserLoginId = uid,
                    appBuild = build,
                    appDistributor = vendor,
                    clientBlock = token,
                    appVersion = version,
                    applicationLanguage = language,
                    appVersionNumber = versionNumber,
                )
            }
        }

        // The cutoff is the current moment minus 30 days in the default time zone, passed to the
        // gateway task below.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -30)
        // Each get waits for its task, so the two tasks run in order. A failure comes back as
        // ExecutionException, which createGateway's catch turns into the no-op store.
        db.submit(TaskCallable(4, gateway, calendar.time)).get()
        db.submit(ClickstreamTaskCallable(gateway, 5)).get()
    }
}
