package app.flow.view

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the view's focus changes (true when it gains focus). The view's focus listener is taken
 * while the flow is collected and cleared when collection ends.
 */
fun View.focusChanges(): Flow<Boolean> = callbackFlow {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
    awaitClose { onFocusChangeListener = null }
}
