/*
 * Picks one of several flow-building routines by id and, each time it is called with an upstream
 * value, emits that routine's whole flow into the given collector. It is shaped as a suspend
 * function of (collector, value), so a bound reference to invoke can be passed to transformLatest;
 * updateCache does this with a nested SearchTask. The source and target fields are untyped, and
 * each routine casts them to the type it needs, so a mismatched id fails with a ClassCastException
 * on the first call.
 */
package app.search

import android.location.Location
import app.binding.SpecialsViewModel
import app.checkout.OperatorFlow
import app.confirmemail.ConfirmEmailViewModel
import app.data2.AccountRepository
import app.data2.AuthContext
import app.data2.PhoneAuthRequest
import app.data2.FastItemsLoader
import app.data2.ItemsRepository
import app.details.DetailsLoader
import app.items.paging.OrderedItemsViewModel as DetailsViewModel
import app.home.MenuFlowCollector2 as ContactLoader
import app.home.ContactViewModel
import app.filter.ItemsLoadContinuation
import app.filter.ItemsViewModel
import app.offers.OffersSpecialsViewModel
import app.ui.cart.ItemsViewModel as CartItemsViewModel
import app.ui.search.SortedItemsCollector
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Emits, for each upstream value, the flow selected by [id].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchTask(
    val id: Int,
    val source: Any?,
    val target: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Takes its arguments in target, source, id order; updateCache uses it to build the nested id
     * 8 task from its own target and the upstream string as source.
     */
    constructor(target: Any?, source: String?, id: Int) : this(id, source, target)

    /** The form the view models build it in: the completion (always null there) after the id. */
    constructor(id: Int, completion: kotlin.coroutines.Continuation<*>?, source: Any?, target: Any?) : this(id, source, target)

    /**
     * source must be the query string and value a Number, read as a Long; target is cast only when
     * the query is non-empty, so an empty query needs no view model.
     */
    private suspend fun runSearchByQuery(dispatcher: FlowCollector<Any?>, value: Any?) {
        val queryStr = source as String
        val longValue = (value as Number).toLong()

        // Queries shorter than three characters yield an empty success.
        val emittedFlow: Flow<Any?> = if (queryStr.isEmpty()) {
            OperatorFlow(Resource.success<Any?>(), 7)
        } else {
            val itemsRepository = (target as CartItemsViewModel).itemsRepository

            // Example: "ab" has length 2 and gets the empty success, while "abc" reaches
            // FastItemsLoader with the long value and the cart's repository.
            if (queryStr.length < 3) OperatorFlow(Resource.success<Any?>(), 7)
            else FastItemsLoader(longValue, queryStr, itemsRepository).createFlow()
        }

        dispatcher.emitAll(emittedFlow)
    }

    private suspend fun obtainAccount(dispatcher: FlowCollector<Any?>) {
        val repository = source as AccountRepository
        // transformLatest cancels the previous contact load whenever the account flow emits again,
        // so only the result for the latest account keeps flowing.
        val transformed = repository.observeAccount().transformLatest(ContactLoader(target as ContactViewModel, 0)::invoke)
        dispatcher.emitAll(transformed)
    }

    private suspend fun obtainOfferPrice(dispatcher: FlowCollector<Any?>, value: Any?) {
        val sort = value as ItemsSort?
        val request = target as ItemsViewModel
        // source is a nullable query string and value is the sort; both are captured once per
        // invocation, while each filtersState emission restarts the load.
        val transformed = request.filtersState.transformLatest(ItemsLoadContinuation(request, source as String?, sort, 0)::invoke)
        dispatcher.emitAll(transformed)
    }

    private suspend fun emitFullAppData(dispatcher: FlowCollector<Any?>, value: Any?) {
        val longValue = (value as Number).toLong()
        val viewModel = source as CartItemsViewModel
        val offerCollector = SortedItemsCollector(viewModel, target as ItemsRepository?, null, longValue, 1)
        // source must be both a cart ItemsViewModel and an app.items.ItemsViewModel, because the
        // same object is cast to each.
        val transformed = TransformingFlow((viewModel as app.items.ItemsViewModel).storeFilter, 5).transformLatest(offerCollector::invoke)
        dispatcher.emitAll(transformed)
    }

    /**
     * The overload is chosen by the type that invoke casts source to: id 4 passes an
     * OffersSpecialsViewModel and id 5 a SpecialsViewModel.
     */
    private suspend fun transformOffers(dispatcher: FlowCollector<Any?>, value: Any?, viewModel: OffersSpecialsViewModel) {
        val longValue = (value as Number).toLong()
        val offerCollector = SortedItemsCollector(viewModel, target as ItemsRepository?, null, longValue, 2)
        val transformed = TransformingFlow(viewModel.selectedTitle, 5).transformLatest(offerCollector::invoke)
        dispatcher.emitAll(transformed)
    }

    private suspend fun transformOffers(dispatcher: FlowCollector<Any?>, value: Any?, viewModel: SpecialsViewModel) {
        val sort = value as ItemsSort?
        val transformed = viewModel.pricesState.transformLatest(ItemsLoadContinuation(viewModel, target as Special?, sort, 1)::invoke)
        dispatcher.emitAll(transformed)
    }

    private suspend fun emitMobileNumber(dispatcher: FlowCollector<Any?>, value: Any?) {
        val code = value as String
        val authContext = target as AuthContext
        val session = source as String
        val checkFlow = PhoneAuthRequest(authContext, session, code, 3).createFlow()
        dispatcher.emitAll(checkFlow)
    }

    private suspend fun updateCache(dispatcher: FlowCollector<Any?>, value: Any?) {
        val viewModel = source as ConfirmEmailViewModel
        // Example: with session string "s" as value, each emission c of b runs a task whose
        // emitMobileNumber gets session "s", code c and this task's target as AuthContext;
        // transformLatest drops the check for an older c.
        val transformed = viewModel.b.transformLatest(SearchTask(target, value as String?, 8)::invoke)
        dispatcher.emitAll(transformed)
    }

    private suspend fun submitOrder(dispatcher: FlowCollector<Any?>, value: Any?) {
        val longValue = (value as Number).toLong()
        val viewModel = source as DetailsViewModel
        val loader = DetailsLoader(viewModel, target as ItemsRepository?, longValue, 0)
        val transformed = TransformingFlow(viewModel.sortState, 27).transformLatest(loader::invoke)
        dispatcher.emitAll(transformed)
    }

    /**
     * Ids 6, 7 and any other unlisted id reach submitOrder, which casts source to the details view
     * model.
     */
    override suspend operator fun invoke(dispatcher: FlowCollector<Any?>, value: Any?) {
        when (id) {
            0 -> runSearchByQuery(dispatcher, value)
            1 -> obtainAccount(dispatcher)
            2 -> obtainOfferPrice(dispatcher, value)
            3 -> emitFullAppData(dispatcher, value)
            4 -> transformOffers(dispatcher, value, source as OffersSpecialsViewModel)
            5 -> transformOffers(dispatcher, value, source as SpecialsViewModel)
            8 -> emitMobileNumber(dispatcher, value)
            9 -> updateCache(dispatcher, value)
            else -> submitOrder(dispatcher, value)
        }
    }
}
