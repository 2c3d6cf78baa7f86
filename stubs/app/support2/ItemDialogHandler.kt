/*
 * Stand-in for Firebase Messaging's package-private WakeLockHolder, whose wakeful-intent completion
 * R8 renamed to app.support2.ItemDialogHandler.handleIntent (app.chat.CallbackDispatcher's task
 * listener calls it when the message's work completes). It releases the wake lock taken for the
 * intent; no wake lock is taken here, so there is nothing to release.
 */
package app.support2

import android.content.Intent

object ItemDialogHandler {
    @JvmStatic
    fun handleIntent(intent: Intent) {
    }
}
