package app.intent

import android.content.Intent

/** Takes an intent handed on to it (app.async2.DispatchTask kind 11). */
fun interface IntentHandler {
    fun handle(intent: Intent)
}
