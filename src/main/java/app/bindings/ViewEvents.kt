package app.bindings

import android.text.Editable
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** An editor action on [view]: its action id (IME_ACTION_DONE...) and key event. */
data class EditorActionEvent(val view: TextView, val actionId: Int, val keyEvent: KeyEvent?)

/** Emits each editor action of this view while collected; the action counts as handled. */
fun TextView.editorActionEvents(): Flow<EditorActionEvent> = callbackFlow {
    setOnEditorActionListener { view, actionId, event -> trySend(EditorActionEvent(view, actionId, event)).isSuccess }
    awaitClose { setOnEditorActionListener(null) }
}

/** Emits the text after each change of this view while collected. */
fun TextView.afterTextChanges(): Flow<Editable?> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it) }
    awaitClose { removeTextChangedListener(watcher) }
}

/** Emits the position of each page selected in this pager while collected. */
fun ViewPager2.pageSelections(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    registerOnPageChangeCallback(callback)
    awaitClose { unregisterOnPageChangeCallback(callback) }
}

/**
 * Emits the selected tab first, then each tab that is selected or unselected (tab.isSelected tells
 * which) while collected.
 */
fun TabLayout.selections(): Flow<TabLayout.Tab> = callbackFlow {
    getTabAt(selectedTabPosition)?.let { trySend(it) }
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            trySend(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            trySend(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
    addOnTabSelectedListener(listener)
    awaitClose { removeOnTabSelectedListener(listener) }
}
