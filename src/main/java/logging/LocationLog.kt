package logging

import android.util.Log

/**
 * The location code's logger: each call goes to android.util.Log under the given tag.
 */
object LocationLog {

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
