// Stand-in for the map SDK engine's ru.alneria.sdk.Logger: the SDK's log, written here to
// android.util.Log under the tag "AlneriaSdk".
package ru.alneria.sdk

import android.util.Log

object Logger {
    private const val TAG = "AlneriaSdk"

    fun v(message: String) {
        Log.v(TAG, message)
    }

    fun w(message: String, throwable: Throwable? = null) {
        Log.w(TAG, message, throwable)
    }
}
