/*
 * Implements one suspend step of the shape (collector, value) that Flow transform operators
 * accept, and emits results for each upstream value. Each instance keeps an owner and an index
 * fixed at construction. invoke casts both to the types that index expects, then either emits one
 * mapped value or forwards every item of a flow built from the owner. Paging indexes cache the
 * pager flow in the owner's viewModelScope. An owner or value of the wrong type for its index
 * throws ClassCastException on the first value.
 */
package app.checkout

import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.search2.ArticlesViewModel
import app.citylocation.CityGuessViewModel
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Feedback
import com.cyroren.pz.valueobject.Group
import com.cyroren.pz.valueobject.OrderCheckResponseItem
import com.cyroren.pz.valueobject.QuestionRequest
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import app.data2.AppealUpload
import app.data2.DeliveryAddressSaver
import app.data2.CitySyncRepository
import app.data2.AppealRepository
import app.data2.FetchRepository
import app.data2.GroupsNetworkResource
import app.data2.OffersPagerFactory
import app.data2.RemoteRequest
import app.data2.StoresLoader
import app.favorites.DeliveryAddressesChooseViewModel
import app.itemdetails.FilterUpdateLambda
import app.search.SourceFlow
import groups.GroupsViewModel
import app.items.ItemsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import app.ui.upload.NewsViewModel
import app.offers.OffersSpecialsViewModel
import app.order.cart.CheckOrderInStoreFragment
import app.items.paging.OrderedItemsViewModel
import app.paging.PagerWithMeta
import ru.alneria.sdk.coordinates.GeoPoint
import app.legal.SeasonalViewModel
import app.specials.SpecialsViewModel
import app.ui.UiUtils

// Shared flow-transform step; caseIndex selects which screen's logic runs for the incoming value.
class SuspendBlock(
    private val owner: Any?,
    private val caseIndex: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Index 2 makes invoke unpack a two-element array and pass it, with the collector, to the
     * filter.
     */
    constructor(filter: FilterUpdateLambda) : this(filter, 2)

    /**
     * Index 3 maps through the transform and emits exactly one result per value, including null
     * results.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 3)

    /**
     * The form the view models build it in: the completion first (always null there), then the
     * owner and the index.
     */
    constructor(completion: kotlin.coroutines.Continuation<*>?, owner: Any?, caseIndex: Int) : this(owner, caseIndex)

    /**
     * Each branch finishes only when its emitted flow completes, because emitAll suspends until
     * then. Indexes with no branch of their own (0, 5, 7, 12 and so on) fall to else, so their
     * owner must be an OrderedItemsViewModel.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            1 -> {
                // The whole query string, whatever its length, goes to the delivery addresses
                // repository. Index 19 instead waits for at least three characters.
                val query = value as String
                val repo = (owner as DeliveryAddressesChooseViewModel).deliveryAddressesRepository
                val flow = RemoteRequest(2, repo, query).createFlow()
                collector.emitAll(flow)
            }
            2 -> {
                // The array needs at least two entries: a Long? then a String?. Further entries
                // are ignored, and fewer than two throw an index error.
                val args = value as Array<Any?>
                val filter = owner as FilterUpdateLambda
                val a = args[0]
                val b = args[1]
                // The filter gets the collector itself, so it decides what to emit and how many
                // times.
                filter.invoke(collector, a as Long?, b as String?)
            }
            3 -> {
                val source = owner as suspend (Any?) -> Any?
                val mapped = source(value)
                collector.emit(mapped)
            }
            4 -> {
                val request = value as QuestionRequest
                // Here the owner is the repository itself, not a view model that holds one.
                val repo = owner as FetchRepository
                val flow = RemoteRequest(3, request, repo).createFlow()
                collector.emitAll(flow)
            }
            6 -> {
                val feedback = value as Feedback
                val repo = owner as AppealRepository
                // The flow is built from the feedback and the repository only. Nothing about it is
                // cached.
                val flow = AppealUpload(feedback, repo).createFlow()
                collector.emitAll(flow)
            }
            8 -> {
                // A null PagerWithMeta emits nothing and completes at once, so downstream receives
                // no PagingData for that value.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        // cachedIn keeps the PagingData alive in the view model's scope. It can
                        // then be collected again without reloading until that scope is cancelled.
                        val cached = source.cachedIn((owner as SeasonalViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            9 -> {
                // Any Number is accepted and widened, for example Int 42 becomes 42L. A non-Number
                // throws.
                val groupId = (value as Number).toLong()
                val repo = (owner as GroupsViewModel).groupsRepository
                val dao = repo.fetchHelperDao
                // The DAO and the repository passed here come from the same groupsRepository
                // instance.
                val flow = GroupsNetworkResource(repo, groupId, dao, Group::class).asFlow()
                collector.emitAll(flow)
            }
            10 -> {
                // Same paging step as index 8, but cached in the NewsViewModel scope.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as NewsViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            11 -> {
                val code = value as String
                // The repository is the owner itself, and the code string is passed through
                // unchanged.
                val repo = owner as OffersPagerFactory
                val flow = RemoteRequest(10, repo, code).createFlow()
                collector.emitAll(flow)
            }
            14 -> {
                // Same paging step, cached in the ItemsViewModel scope.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as ItemsViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            16 -> {
                // Same paging step, cached in the OffersSpecialsViewModel scope.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as OffersSpecialsViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            17 -> {
                // Same paging step, cached in the SpecialsViewModel scope.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as SpecialsViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            19 -> {
                val query = value as String
                // Only queries of three or more characters reach the saver. For example, "ab"
                // emits an empty success list, while "abc" triggers the request.
                val flow: Flow<Any?> = if (query.length > 2) {
                    RemoteRequest(2, owner as DeliveryAddressSaver, query).createFlow()
                } else {
                    // Short queries get an immediate success with an empty list, so the UI shows
                    // no results rather than stale ones.
                    SourceFlow(Resource.success(emptyList<Any>()), 7)
                }
                collector.emitAll(flow)
            }
            21 -> {
                // Same paging step, cached in the ArticlesViewModel scope.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as ArticlesViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
            24 -> {
                // Unlike other branches, the owner is a fragment. requireContext throws if the
                // fragment is not attached when the value arrives.
                val fragment = owner as CheckOrderInStoreFragment
                val item = value as OrderCheckResponseItem
                val context = fragment.requireContext()
                // The message text is formatted from the item's name and its limit value.
                val text = fragment.getString(R.string.format_items_limit, item.name, item.limitValue)
                val message = UiUtils.showMessageDialog(context, text)
                // Whatever the dialog call returns is forwarded as the emitted flow.
                collector.emitAll(message)
            }
            25 -> {
                val location = value as Location
                // The location goes to the regions repository held by the view model, not to the
                // view model itself.
                val repo = (owner as CityGuessViewModel).regionsRepository
                val flow = RemoteRequest(8, repo, location).createFlow()
                collector.emitAll(flow)
            }
            else -> {
                // Default paging step, cached in the OrderedItemsViewModel scope. It handles every
                // index not matched above.
                val paging = value as PagerWithMeta?
                var flow: Flow<Any?> = emptyFlow()
                if (paging != null) {
                    val source = paging.pager.flow as Flow<PagingData<Any>>
                    if (source != null) {
                        val cached = source.cachedIn((owner as OrderedItemsViewModel).viewModelScope)
                        if (cached != null) flow = cached
                    }
                }
                collector.emitAll(flow)
            }
        }
    }
}
