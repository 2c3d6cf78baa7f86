/*
 * Shared body of the view model's transformLatest streams: caseBox picks which source is emitted
 * into the collector. Case 0 is the advert banner load, 1 the update check, 2 item details for a
 * request triple, and any other value the client search, passed through ResourceFlowCollector.
 */
package app.main

import app.checkout.OperatorFlow
import app.data2.AdvertBannerLoader
import app.data2.ItemDetailFetcher
import app.data2.StartupFlowScope
import app.fetch.ResourceFlowCollector
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal suspend fun MainViewModel.`mainViewModelTask`(
    caseBox: Int,
    collector: FlowCollector<Any?>,
    arg: Any?
) {
    when (caseBox) {
        0 -> collector.emitAll(AdvertBannerLoader(itemsRepository).createFlow())


        // Kind 1 reruns the update check on each emission of the repository's rateLimiter.
        1 -> StartupFlowScope(appRepository, 1)(collector, Unit)


        2 -> {
            // The cast is unchecked, so arg must be the triple emitted through requests.
            val (itemId, hitId, advertId) = arg as Triple<Long?, String?, String?>

            when {
                // An all-null triple fetches nothing and emits OperatorFlow built from an empty
                // success.
                itemId == null && hitId == null && advertId == null ->
                    collector.emitAll(OperatorFlow(Resource.success<Nothing>(), 7))

                else -> {
                    val fetcher = ItemDetailFetcher(
                        itemId,
                        advertId,
                        hitId,
                        itemsRepository
                    )
                    collector.emitAll(fetcher.createFlow())
                }
            }
        }


        else -> {
            // Reached by case 3 from the account stream; arg is not used.
            val callbackFlow = clientRepository.searchItems(null)

            callbackFlow.collect(ResourceFlowCollector(collector, 8))
        }
    }
}
