package logging

import android.util.Log

/**
 * The SDK's logger: each call goes to android.util.Log under the given tag.
 */
object Logger2 {

    /** Debug-level logger, for timings and other detail. */
    @JvmField
    val debugLogger: DebugLogger = DebugLogger()

    /** Logger whose message is built only when it is written. */
    @JvmField
    val logger: LazyLogger = LazyLogger()

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    class DebugLogger {
        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }
    }

    class LazyLogger {
        fun debug(tag: String, message: () -> String) {
            Log.d(tag, message())
        }
    }
}
