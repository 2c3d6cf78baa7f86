/*
 * Builds the bodies of transformLatest for the cart's item stream. Selector 0 switches onto
 * alertRequests, and each alert value starts a fresh observation of the cart_items table that is
 * passed to LocationFetchTask with the key and the skip-promo flag. transformLatest cancels the
 * previous inner collection when a new upstream value arrives, so only the latest request stays
 * live.
 */
package app.camera

import androidx.room.coroutines.FlowUtil
import app.data2.LocationFetchTask
import app.data3.ConnectionQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class FlowCollectLambda(val selector: Int, val viewModel: CartViewModel, val key: String) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (selector) {
            0 -> run {
                val flow = viewModel.alertRequests
                val flow2 = flow.transformLatest(FlowCollectLambda(1, viewModel, key))
                collector.emitAll(flow2)
            }
            else -> run {
                // Every selector other than 0 expects a Boolean; any other value throws
                // ClassCastException.
                val skipPromo = value as Boolean
                val repository = viewModel.itemsRepository
                // Re-emits whenever the cart_items table changes.
                val source = cn.s_2.o(
                    FlowUtil.createFlow(
                        repository.itemsDao.database,
                        false,
                        arrayOf("cart_items"),
                        ConnectionQuery(20)
                    )
                )
                val output = source.transformLatest(LocationFetchTask(null, repository, key, skipPromo, 0))
                collector.emitAll(output)
            }
        }
    }
}
