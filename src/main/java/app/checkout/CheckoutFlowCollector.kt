/*
 * Routes each value from a flow to one of three behaviours chosen by kind. Kind 0 treats values as
 * delivery-cost Resources: each is forwarded to the view model's events, and on success with
 * fetchEnabled set the address is saved. Any other kind treats values as a City. It builds a Pager
 * over ListPagingSource and ContentFeedCall, then emits it to the collector held in source,
 * wrapped with the first source's retryState. Kind 1 reads from ArticlesRepository and other kinds
 * from NewsRepository.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.cart.ScreenCoroutine
import app.data2.ArticlesRepository
import app.data2.NewsRepository
import app.data2.ContentFeedCall
import app.paging.ListPagingSource
import app.paging.PagerWithMeta
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * For kind 0, source is the CheckoutViewModel and address is a DeliveryAddress. Otherwise source
 * is the downstream FlowCollector, address is the repository, and fetchEnabled is passed into
 * ContentFeedCall.
 */
internal class CheckoutFlowCollector(
    private val source: Any?,
    private val address: Any?,
    private val fetchEnabled: Boolean,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Builds a kind 0 collector from the view model and address, with fetchEnabled deciding
     * whether a successful cost saves the address.
     */
    constructor(
        fetchEnabled: Boolean,
        viewModel: CheckoutViewModel,
        address: DeliveryAddress
    ) : this(viewModel, address, fetchEnabled, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                val vm = source as CheckoutViewModel
                // The save is launched in viewModelScope and not awaited, so the resource below
                // can be emitted before it finishes, and cancelling this collection does not
                // cancel the save.
                if (resource.isSucceed && fetchEnabled) {
                    val addr = address as DeliveryAddress
                    vm.viewModelScope.launch {
                        vm.deliveryAddressesRepository.saveAddress(addr)
                    }
                }
                // Emitted whether or not the request succeeded; tryEmit never suspends, and since
                // events has no replay, a resource emitted with no subscriber is not kept.
                vm.events.tryEmit(resource)
            }
            1 -> {
                val collector = source as FlowCollector<Any?>
                val city = value as City
                // initialLoadSize equals the page size, so the first load fetches 10 items instead
                // of Paging's default of three pages.
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                val pagingSource = ListPagingSource(
                    ContentFeedCall(fetchEnabled, city, address as ArticlesRepository),
                    ScreenCoroutine(2, 6, null) as suspend (List<Any>) -> List<Any>,
                    null,
                    null,
                )
                // The first factory call hands back pagingSource itself, which ties the retryState
                // in the meta to the source doing the first load.
                var currentSource = pagingSource
                val pager = Pager(
                    config = config,
                    pagingSourceFactory = {
                        currentSource.also { currentSource = ListPagingSource(ContentFeedCall(fetchEnabled, city, address as ArticlesRepository), ScreenCoroutine(2, 6, null) as suspend (List<Any>) -> List<Any>, null, null) }
                    }
                )
                // Each load after the first (a refresh, an invalidation) gets a new source; the
                // meta is the first source's.
                collector.emit(PagerWithMeta(pager, pagingSource.retryState))
            }
            else -> {
                // Same as kind 1 but with NewsRepository, feed type 1 and 8 instead of 6.
                val collector = source as FlowCollector<Any?>
                val city = value as City
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                val pagingSource = ListPagingSource(
                    ContentFeedCall(fetchEnabled, city, address as NewsRepository),
                    ScreenCoroutine(2, 8, null) as suspend (List<Any>) -> List<Any>,
                    null,
                    null,
                )
                var currentSource = pagingSource
                val pager = Pager(
                    config = config,
                    pagingSourceFactory = {
                        currentSource.also { currentSource = ListPagingSource(ContentFeedCall(fetchEnabled, city, address as NewsRepository), ScreenCoroutine(2, 8, null) as suspend (List<Any>) -> List<Any>, null, null) }
                    }
                )
                collector.emit(PagerWithMeta(pager, pagingSource.retryState))
            }
        }
    }
}
