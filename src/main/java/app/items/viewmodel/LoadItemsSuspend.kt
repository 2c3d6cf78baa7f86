package app.items.viewmodel

import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsSort
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The last step of the item list's chain: for each brand id, builds the pager of the selection the
 * earlier steps captured (group, function, brand code, group code, sort and filters), in the
 * selected city, with the current price range and the search field's query, again for each
 * state of the "my stores" box.
 */
class LoadItemsSuspend(
    completion: Continuation<*>?,
    val viewModel: ItemsViewModel,
    val groupId: Long,
    val functionId: Long,
    val brandCode: String?,
    val groupCode: String?,
    val sort: ItemsSort?,
    val filters: List<*>?,
) : suspend (FlowCollector<Any?>, Long) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, brandId: Long) {
        val cityId = viewModel.regionsRepository.citiesDao.loadSelection()?.id ?: -1L
        // A new pager for each state of the "my stores" box: checked, only the favourite stores' items.
        collector.emitAll(viewModel.hasStores.map { favoriteStoresOnly ->
            viewModel.itemsRepository.createSearchPager(
                cityId,
                groupId,
                brandId,
                brandCode.orEmpty(),
                groupCode.orEmpty(),
                functionId,
                false,
                viewModel.query.value,
                sort ?: ItemsSort.default,
                filters as List<FilterFacet>? ?: emptyList(),
                viewModel.pricesState.value,
                favoriteStoresOnly,
            )
        })
    }
}
