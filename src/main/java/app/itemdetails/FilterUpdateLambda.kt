/*
 * Turns an item id and barcode into item detail data. If either is present, it emits everything
 * from an ItemDetailFetcher flow built from both values and the view model's items repository.
 */
package app.itemdetails

import app.data2.ItemDetailFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FilterUpdateLambda(
    private val viewModel: ItemDetailViewModel,
) : suspend (FlowCollector<Any?>, Long?, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, itemId: Long?, barcode: String?) {
        // When both values are null, nothing is emitted.
        if (itemId == null && barcode == null) return
        else {
            val flow: Flow<Any?> = ItemDetailFetcher(itemId, barcode, null, viewModel.itemsRepository).createFlow()
            collector.emitAll(flow)
        }
    }
}
