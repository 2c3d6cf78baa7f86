package app.ui

import android.os.SystemClock
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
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
 * Emits the current text of this view, then the text after each change, while collected; each
 * value is the text as a String, since the view edits one Editable in place.
 */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    trySend(text.toString())
    val watcher = doOnTextChanged { s, _, _, _ -> trySend(s.toString()) }
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Emits the action id of each editor action (IME_ACTION_SEARCH, IME_ACTION_DONE...) on this view
 * while collected; the action is taken as handled, like textChanges' sibling flows do.
 */
fun TextView.editorActions(): Flow<Int> = callbackFlow {
    setOnEditorActionListener { _, actionId, _ -> trySend(actionId).isSuccess }
    awaitClose { setOnEditorActionListener(null) }
}

/**
 * Emits whether this button is checked, then its state after each change, while collected.
 */
fun CompoundButton.checkedChanges(): Flow<Boolean> = callbackFlow {
    trySend(isChecked)
    setOnCheckedChangeListener { _, isChecked -> trySend(isChecked) }
    awaitClose { setOnCheckedChangeListener(null) }
}

/**
 * Emits the id of this group's checked button, then the id after each change, while collected.
 */
fun RadioGroup.checkedChanges(): Flow<Int> = callbackFlow {
    trySend(checkedRadioButtonId)
    setOnCheckedChangeListener { _, checkedId -> trySend(checkedId) }
    awaitClose { setOnCheckedChangeListener(null) }
}
