/*
 * Stand-in for the log helper of the same security library (not served here; the tree names it
 * ce.LogUtil): errors go to the Android log.
 */
package ce

import android.util.Log

object LogUtil {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
