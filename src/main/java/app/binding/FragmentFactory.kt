/*
 * Scans the installed APKs for the ABI directories that hold a given native library, and builds
 * fragments with argument bundles. getSourceApkPaths lists the base and split APKs;
 * findLibraryAbis opens each one as a zip, collects the matching lib/<abi>/<libName> entries and
 * closes it through closeQuietly. The fragment builders share no state, and their argument keys
 * must match what each fragment reads. Listener callbacks do nothing, and reportPresence sends an
 * online presence with the screen name only when a default messaging config exists, logging any
 * failure instead of throwing.
 */
package app.binding

import android.content.Context
import android.os.Bundle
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
import java.util.regex.Pattern
import java.util.zip.ZipFile
import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.data.ClickstreamEvent
import ui.order_details.OrderDetailFragment

/**
 * A clickstream event listener that ignores every event; its companion builds the screens' fragments.
 * The other interfaces R8 merged into this class, which nothing constructs, are left out.
 */
class FragmentFactory(val kind: Int) :
    ClickstreamEventListener {

    override fun onEventRecorded(event: ClickstreamEvent) {
    }

    override fun onNativeCrash(
        nativeCrash: NativeCrash,
        dispatcher: LambdaDispatcher?
    ) {
    }

    override fun onCrashReport(report: CrashEvent?) {
    }

    override fun onFlush() {

    }

    override fun onEventQueued(event: ClickstreamEvent?) {
    }

    companion object {

        /**
         * The base APK comes first, then the splits in splitSourceDirs order, so two splits give
         * three entries; null or empty splits give just the base path.
         */
        fun getSourceApkPaths(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val sourceDirs = applicationInfo.splitSourceDirs
            if (sourceDirs != null && sourceDirs.isNotEmpty()) {
                val sourceApkPaths = arrayOfNulls<String>(sourceDirs.size + 1)
                sourceApkPaths[0] = applicationInfo.sourceDir
                System.arraycopy(sourceDirs, 0, sourceApkPaths, 1, sourceDirs.size)
                // Every slot is filled (0 by sourceDir, 1..size by the copy), which is what lets
                // the nullable array be cast.
                return sourceApkPaths as Array<String>
            } else {
                return arrayOf(applicationInfo.sourceDir)
            }
        }

        /**
         * Null is ignored and only an IOException from close is swallowed, so a finally block that
         * uses this cannot replace the original exception with a close error.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ignored: IOException) {
            }
        }

        fun findLibraryAbis(context: Context, libName: String): Array<String> {
            // The pattern must match the whole entry name, with exactly one segment under lib: for
            // libName libfoo.so, lib/arm64-v8a/libfoo.so yields arm64-v8a, but
            // lib/x86/sub/libfoo.so does not match; libName goes in as unquoted regex text.
            val pattern1 =
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName
            val pattern = Pattern.compile(pattern1)
            // A set, so an ABI found in several APKs is returned once, in no fixed order.
            val abis = HashSet<String>()
            for (sourceApk in getSourceApkPaths(context)) {
                val zipFile: ZipFile
                try {
                    // Mode 1 is ZipFile.OPEN_READ; an APK that fails to open is skipped, so
                    // unreadable APKs can leave the result empty instead of throwing.
                    zipFile = ZipFile(File(sourceApk), 1)
                } catch (ignored: IOException) {
                    continue
                }

                try {
                    val iterator = zipFile.entries()
                    while (iterator.hasMoreElements()) {
                        val entry = iterator.nextElement().name
                        val matcher = pattern.matcher(entry)
                        if (matcher.matches()) {
                            abis.add(matcher.group(1))
                        }
                    }
                } finally {
                    // Runs even if enumeration throws, so every APK that was opened is closed.
                    closeQuietly(zipFile)
                }
            }
            return abis.toTypedArray()
        }

        fun newSpecialFragment(specialId: Long): SpecialDetailsFragment {
            val fragment = SpecialDetailsFragment()
            // FragmentStateCollector reads this key with getLong to build the empty-special
            // message.
            fragment.arguments = bundleOf("args_special_id" to specialId)
            return fragment
        }

        fun newTokenFragment(token: String): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            // Same fragment class as newRatingFragment, but keyed by token, with certificate
            // always false.
            fragment.arguments = bundleOf("args_token" to token, "args_certificate" to false)
            return fragment
        }

        fun newOrderFragment(orderIds: List<Long>): OrderSuccessFragment {
            val fragment = OrderSuccessFragment()

            val args = Bundle()
            // An empty list becomes an empty array, not a missing key.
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
        // Keys mix args_ and arg_ prefixes, so readers must match them exactly; null parameters
        // are stored as null entries, and args_type is always 0.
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
        // Without a default config, no request is made.
        if (MessagingUtils.fetchDefaultConfig() == null) {
            return
        }
        // The catch covers both the request and the success log, so a failure in either ends in
        // the error log.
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
