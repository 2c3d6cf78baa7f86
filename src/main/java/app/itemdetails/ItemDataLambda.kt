package app.itemdetails

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.AnalogueLoader
import app.data2.ContentFetcher
import app.paging.PagerWithListName
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Variant 0 loads item data by id, variant 1 emits the cached paging data
 * of a pager, any other variant loads the analogues of an item.
 */
class ItemDataLambda(
    val variant: Int,
    private val viewModel: ItemDetailViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, any: Any?) {
        when (this.variant) {
            0 -> {
                // The id must be a Number, or this throws ClassCastException.
                val id = (any as Number).toLong()
                val flow: Flow<Any?> = ContentFetcher(viewModel.itemsRepository, id, 2).createFlow()
                flowCollector.emitAll(flow)
            }

            1 -> {
                // A null PagerWithListName or pager gives an empty flow. cachedIn keeps pages
                // while this collection runs.
                coroutineScope {
                    val flow: Flow<Any?> = (any as PagerWithListName?)?.pager?.flow
                        ?.cachedIn(this) ?: emptyFlow()
                    flowCollector.emitAll(flow)
                }
            }

            else -> {
                // The value must be a non-null Item. A null or any other type throws.
                val item = any as Item
                val flow: Flow<Any?> = AnalogueLoader(item.id, viewModel.itemsRepository).createFlow()
                flowCollector.emitAll(flow)
            }
        }
    }
}
