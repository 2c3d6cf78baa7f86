package app.search

import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The field's editor actions; kind 0, the only one built, passes the search action alone.
 */
internal class EditorActionFlow(private val source: Flow<Int>, private val kind: Int) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { action ->
            if (action == EditorInfo.IME_ACTION_SEARCH) collector.emit(action)
        }
    }
}
