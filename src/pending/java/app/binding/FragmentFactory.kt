package app.binding

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.core.os.bundleOf
import app.audio.DescriptorFactory
import app.banner.OrderSuccessFragment
import app.callbacks.LambdaDispatcher
import app.chat.util.MessagingUtils
import app.di2.AppLogger
import app.items.viewmodel.ItemsFragment
import app.lifecycle.AppContainer
import clickstream.events2.ClickstreamEventListener
import com.cyroren.pz.valueobject.FilterFacet
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.regex.Pattern
import java.util.zip.ZipFile
import logging.Logger
import metrics.PaymentMetricsRepo
import model.ModelListener
import payload.PayloadReader
import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent
import presence.PresenceReporter
import screen.ScreenListener
import ui.order_details.OrderDetailFragment

/**
 * One object serves many interfaces; m, o and p change behaviour by kind, and the other overrides
 * ignore it.
 */
class FragmentFactory(val kind: Int) :
    ModelListener,
    ne.c,
    ClickstreamEventListener,
    rp.o,
    r6.t_2,
    PresenceReporter,
    ScreenListener,
    va.c {

    override fun onIdle() {
        Logger.info("IdleModel", "current model is idle,do nothing")
    }

    override fun onRelease() {
    }

    override fun onIdleWithId(id: Long) {
        Logger.info("IdleModel", "current model is idle,do nothing")
    }

    override fun d(keyBytes: ByteArray?, value: Any?, messageDigest: MessageDigest?) {
    }

    override fun onEventRecorded(event: ClickstreamEvent) {
    }

    override fun readPayload(reader: PayloadReader): Any? {
        return reader.value
    }

    override fun onNativeCrash(
        nativeCrash: NativeCrash,
        dispatcher: LambdaDispatcher?
    ) {
    }

    override fun onCrashReport(report: CrashEvent?) {
    }

    override fun i(factory: r6.a0_2?): r6.s_2 {
        return r6.c0_2(factory!!.c(r6.i_2::class.java, InputStream::class.java), 1)
    }

    override fun onFlush() {

    }

    override fun getTag(): String? {
        return null
    }

    override fun onEventQueued(event: ClickstreamEvent?) {
    }

    /**
     * Kind 24 expects an AssetFileDescriptor and any other kind a ParcelFileDescriptor; passing
     * the wrong type throws ClassCastException.
     */
    override fun m(extractor: MediaExtractor, data: Any?) {
        when (kind) {
            24 -> {
                val descriptor = data as AssetFileDescriptor
                // Offset and length limit reading to the asset's slice of the file, which may hold
                // other data around it.
                extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }

            else -> {
                val descriptor = data as ParcelFileDescriptor
                extractor.setDataSource((descriptor).fileDescriptor)
            }
        }
    }

    override fun onIdleReset() {
        Logger.info("IdleModel", "current model is idle,do nothing")
    }

    /**
     * Kind 17 hands the temporal back to itself; other kinds read EPOCH_DAY and return null when
     * that field is unsupported.
     */
    override fun o(temporal: rp.k_2?): Any? {
        when (kind) {
            17 -> {
                return temporal!!.a(this)
            }

            else -> {
                if (temporal!!.e(rp.a_2.EPOCH_DAY)) {
                    return np.e_2.z(temporal.j(rp.a_2.EPOCH_DAY))
                }
                return null
            }
        }
    }

    /**
     * Same descriptor rules as m: kind 24 reads an asset slice, other kinds read a whole file.
     */
    override fun p(
        retriever: MediaMetadataRetriever,
        data: Any?
    ) {
        when (kind) {
            24 -> {
                val descriptor = data as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }

            else -> {
                val descriptor = data as ParcelFileDescriptor
                retriever.setDataSource((descriptor).fileDescriptor)
            }
        }
    }

    override fun onScreenChanged(screenName: Long, screenKey: String?) {

    }

    companion object {

        /**
         * The base APK always comes first, then the split APKs in order. With two splits the
         * result has three paths.
         */
        fun getSourceApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val sourceDirs = applicationInfo.splitSourceDirs
            if (sourceDirs != null && sourceDirs.isNotEmpty()) {
                val sourceApkPaths = arrayOfNulls<String>(sourceDirs.size + 1)
                sourceApkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(sourceDirs, 0, sourceApkPaths, 1, sourceDirs.size)
                // Every slot is filled: index 0 by sourceDir and 1..n by the splits.
                return sourceApkPaths as Array<String>
            } else {
                return arrayOf(applicationInfo.sourceDir)
            }
        }

        /**
         * Null is a no-op and only IOException is swallowed; other exceptions still propagate.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ignored: IOException) {
            }
        }

        /**
         * Returns the first hit, with APKs in path order and ABIs in the order given. On a hit the
         * ZipFile stays open inside the result, and the caller must close it.
         */
        fun findNativeLibrary(context: Context, libName: String, abis: Array<String>): vj.j_2? {
            val sourceApks = getSourceApkPaths(context)
            val apkCount = sourceApks.size

            for (index in 0 until apkCount) {
                val apkPath = sourceApks[index]
                var zipFile: ZipFile? = null

                // Opening the APK may fail transiently, so it is retried a few times
                var attempt = 0
                // After five failed opens zipFile stays null and this APK is skipped.
                while (attempt < 5) {
                    try {
                        // Mode 1 is ZipFile.OPEN_READ.
                        zipFile = ZipFile(File(apkPath), 1)
                        break
                    } catch (ignored: IOException) {
                        ++attempt
                    }
                }

                if (zipFile != null) {
                    var pass = 0

                    while (pass < 5) {
                        for (abi in abis) {
                            // On Android this gives a path such as "lib/arm64-v8a/libfoo.so",
                            // matching the zip's '/' separators.
                            val fileName =
                                "lib" + File.separatorChar + abi + File.separatorChar + libName
                            PaymentMetricsRepo.logFormatted("Looking for %s in APK %s...", fileName, apkPath)
                            val zipEntry = zipFile.getEntry(fileName)
                            if (zipEntry != null) {
                                val result = vj.j_2()
                                result.a = zipFile
                                result.b = zipEntry
                                return result
                            }
                        }
                        ++pass
                    }
                    // The ZipFile is closed only when no ABI matched in this APK.
                    closeQuietly(zipFile)
                }
            }
            return null
        }

        /**
         * Returns ABI directory names across all APKs in no fixed order. The set merges
         * duplicates, and an APK that fails to open is skipped without retry.
         */
        fun findLibraryAbis(context: Context, libName: String): Array<String> {
            // Group 1 captures one path segment. For example, "lib/x86/libfoo.so" yields "x86",
            // while deeper paths never match.
            val pattern1 =
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName
            val pattern = Pattern.compile(pattern1)
            val abis = HashSet<String>()
            for (sourceApk in getSourceApkPaths(context)) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(sourceApk), 1)
                } catch (ignored: IOException) {
                    continue
                }

                val iterator = zipFile.entries()
                while (iterator.hasMoreElements()) {
                    val entry = iterator.nextElement().name
                    val matcher = pattern.matcher(entry)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
            }
            return abis.toTypedArray()
        }

        fun newSpecialFragment(specialId: Long): SpecialDetailsFragment {
            val fragment = SpecialDetailsFragment()
            fragment.arguments = bundleOf("args_special_id" to specialId)
            return fragment
        }

        fun newTokenFragment(token: String): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            // This always opens in non-certificate mode.
            fragment.arguments = bundleOf("args_token" to token, "args_certificate" to false)
            return fragment
        }

        fun newOrderFragment(orderIds: List<Long>): OrderSuccessFragment {
            val fragment = OrderSuccessFragment()

            val args = Bundle()
            // An empty list gives an empty array, not a missing key.
            args.putLongArray("arg_order_ids", orderIds.toLongArray())
            fragment.setArguments(args)
            return fragment
        }

    fun newRatingFragment(
        orderId: Long,
        isCertificate: Boolean,
        isViewed: Boolean = true,
        toRate: Boolean = false
    ): OrderDetailFragment {
        val fragment = OrderDetailFragment()
        // These keys must match the ones OrderDetailFragment reads back.
        fragment.arguments = bundleOf(
            "args_order_id" to orderId,
            "args_certificate" to isCertificate,
            "args_is_viewed" to isViewed,
            "args_to_rate" to toRate
        )
        return fragment
    }

    fun newFilterFragment(
        groupId: Long = -1,
        brandId: Long? = null,
        brandCode: String? = null,
        groupCode: String? = null,
        functionId: Long? = null,
        title: String? = null,
        filters: List<FilterFacet>? = null,
    ): ItemsFragment {
        val fragment = ItemsFragment()
        // Null arguments are stored as null entries; a null filters list stays null instead of
        // becoming an empty array.
        fragment.arguments = bundleOf(
            "args_type" to 0,
            "arg_group_id" to groupId,
            "arg_brand_id" to brandId,
            "arg_brand_code" to brandCode,
            "arg_group_code" to groupCode,
            "arg_function_id" to functionId,
            "args_title" to title,
            "arg_filters" to filters?.toTypedArray()
        )
        return fragment
    }
    }

    suspend fun reportPresence(screenName: String?) {
        // Without a default config no request is made.
        if (MessagingUtils.fetchDefaultConfig() == null) {
            return
        }
        // Every failure is logged and not rethrown, so callers never see errors from setPresence.
        runCatching {
            AppContainer.instance.apiService.api.setPresence(
                status = "online",
                screenName = screenName
            )
            AppLogger.debug("setPresenceCurrentScreen", "success")
        }.onFailure { t ->
            DescriptorFactory.logMessage("setPresenceCurrentScreen", "error: $t")
        }
    }
}
