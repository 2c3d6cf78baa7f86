package app.items2

import app.data2.ItemsRepository
import app.items.PagingCollector
import app.offers.OffersSpecialsViewModel
import app.ui.cart.ItemsViewModel
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The last step of the selection and offers lists' pager chain (ItemsFlowLambda 1 and 2): for each
 * price filter value it hands the view model's favourite-stores flag to [PagingCollector], which
 * emits a new pager per flag value. [kind] 0 is the selection list (app.items.ItemsViewModel, its
 * flag isLoading), 1 the offers list (OffersSpecialsViewModel.filterActive, which the screen's
 * favourite-stores box sets).
 */
class ItemsPagerLambda(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: ItemsViewModel,
    private val repository: ItemsRepository,
    private val id: Long,
    private val query: String,
    private val sort: ItemsSort?,
    private val filters: List<*>,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val favoriteStoresOnly: MutableStateFlow<Boolean> = when (kind) {
            0 -> (viewModel as app.items.ItemsViewModel).isLoading
            else -> (viewModel as OffersSpecialsViewModel).filterActive
        }
        PagingCollector(favoriteStoresOnly, repository, id, query, sort, filters as List<Any>, kind)(collector, value as ItemsPrice?)
    }
}
