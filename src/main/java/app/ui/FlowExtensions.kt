package app.ui

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * Passes a value only when windowDuration milliseconds have gone by since the last value it
 * passed; the values in between are dropped.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long = 500L): Flow<T> = flow {
    var lastTime = 0L
    collect { value ->
        val now = SystemClock.elapsedRealtime()
        if (lastTime == 0L || now - lastTime >= windowDuration) {
            lastTime = now
            emit(value)
        }
    }
}

/**
 * Emits the current text of this view, then the text after each change, while collected.
 */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
    trySend(text)
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
