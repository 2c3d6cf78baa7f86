package platform.mobile.clickstream.crash.jni

import android.content.Context
import java.io.File

/**
 * Локатор для пути к нативной библиотеке, которая будет обрабатывать и писать краши.
 */
object CrashpadLibLocator {

    /**
     * Посмотреть путь, лежащий на девайсе.
     *
     * @return путь к libcrashpad_handler.so
     */
    fun getCrashpadHandlerLibPath(context: Context): String {
        val libDir = context.applicationInfo.nativeLibraryDir
        val libFile = File(libDir, "libcrashpad_handler.so")
        val path = if (libFile.exists()) {
            libFile.absolutePath
        } else {
            ""
        }
        // Falls back to extracting the library into the data dir; an empty string means both
        // attempts failed, and callers treat it as missing.
        return path.ifEmpty { CrashpadHandlerLibExtractor.extractLibToDataDir(context) ?: "" }
    }
}
