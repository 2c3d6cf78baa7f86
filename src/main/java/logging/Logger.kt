package logging

import android.util.Log

/** The SDKs' shared log calls (clickstream, chat, location), written to logcat. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.d(tag, message ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message ?: "", throwable)
    }
}
