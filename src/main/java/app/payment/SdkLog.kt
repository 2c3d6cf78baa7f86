/*
 * The SPay SDK's logger: logE writes the message to Android's error log under the given tag, with
 * the throwable when there is one.
 */
package app.payment

import android.util.Log

fun logE(message: String, throwable: Throwable?, extra: Any?, tag: String) {
    Log.e(tag, message, throwable)
}
