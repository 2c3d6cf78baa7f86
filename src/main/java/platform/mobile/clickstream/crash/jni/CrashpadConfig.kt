/*
 * Groups the crash handler's executable path, crash folder, clickstream meta and profile strings,
 * and process bitness, each with a default.
 */
package platform.mobile.clickstream.crash.jni

import android.os.Process

data class CrashpadConfig(
    val crashpadHandlerPath: String = "",
    val crashFolder: String = "",
    val clickstreamMeta: String = "",
    val clickstreamProfile: String = "",
    val is64bit: Boolean = Process.is64Bit()
)
