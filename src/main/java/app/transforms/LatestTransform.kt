package app.transforms

import app.paging.PagerWithListName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A transformLatest block; [case] picks what each upstream value is replaced by. Case 3 takes a
 * PagerWithListName and emits its list name, as the page source publishes it; a null pager emits
 * nothing. Any other case passes the value on unchanged.
 */
class LatestTransform(
    private val arity: Int,
    private val case: Int,
    private val completion: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (case) {
            3 -> (value as PagerWithListName?)?.let { collector.emitAll(it.listName) }
            else -> collector.emit(value)
        }
    }
}
