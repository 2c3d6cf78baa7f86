/*
 * Turns each upstream value into a whole inner flow and forwards everything that flow emits to the
 * collector through emitAll. Arities 1 and 2 read the incoming value as a list and run
 * ItemsPagerLambda over the owner's pricesState with transformLatest; they differ only in the
 * owner type and the final variant flag. Any other arity reads the value as a price and maps the
 * owner's accountFlow through CartItemsLambda with mapLatest. The constructor that filled the
 * dual-use fields decides which casts succeed, so arity and constructor must match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.search

import app.data2.ItemsRepository
import app.items.ItemsViewModel
import app.items.paging.OrderedItemsViewModel
import app.items2.ItemsPagerLambda
import app.items2.StartViewModel
import app.offers.OffersSpecialsViewModel
import app.ui.cart.CartItemsLambda
import app.ui.cart.ItemsViewModel as CartItemsViewModel
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Flow transform shared by several item screens; [arity] selects which owner and which
 * upstream flow the collected value is forwarded to.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ItemsFlowLambda : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * Branch selector for invoke; the third constructor always sets 4, which falls into the else
     * branch.
     */
    val arity: Int
    val owner: Any
    val id: Long
    /**
     * Holds the query string for arities 1 and 2, and the repository when the third constructor is
     * used.
     */
    val queryOrRepository: Any?
    val sort: ItemsSort?
    val listOrRepository: Any?

    constructor(owner: Any, id: Long, query: String?, sort: ItemsSort?, list: List<*>, arity: Int) {
        this.arity = arity
        this.owner = owner
        this.id = id
        this.queryOrRepository = query
        this.sort = sort
        this.listOrRepository = list
    }

    /**
     * Field layout read by arities 1 and 2: repository goes to listOrRepository and query to
     * queryOrRepository.
     */
    constructor(owner: Any, repository: Any?, id: Long, query: String?, sort: ItemsSort?, arity: Int) {
        this.arity = arity
        this.owner = owner
        this.listOrRepository = repository
        this.id = id
        this.queryOrRepository = query
        this.sort = sort
    }

    /**
     * Swaps the dual-use fields, putting repository in queryOrRepository and list in
     * listOrRepository, which matches the casts in the else branch.
     */
    constructor(owner: Any, repository: Any?, id: Long, sort: ItemsSort?, list: List<*>) {
        this.arity = 4
        this.owner = owner
        this.queryOrRepository = repository
        this.id = id
        this.sort = sort
        this.listOrRepository = list
    }

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (arity) {
            0, 3 -> throw IllegalArgumentException("ItemsFlowLambda arity $arity is left out of the build")
            1 -> {
                // A null upstream value becomes an empty list, so the pager is still built.
                val list = (value as List<*>?).orEmpty()
                val viewModel: ItemsViewModel = owner as ItemsViewModel
                val itemsState = viewModel.pricesState
                val repository = listOrRepository as ItemsRepository
                val query = queryOrRepository as String
                // transformLatest cancels the running pager whenever itemsState emits again. The
                // last argument 0 picks the selection-screen variant, 1 the offers one.
                val flow = itemsState.transformLatest(ItemsPagerLambda(null, viewModel, repository, id, query, sort, list, 0))
                // emitAll suspends until the inner flow completes or this collection is cancelled.
                collector.emitAll(flow)
            }
            2 -> {
                val list = (value as List<*>?).orEmpty()
                val viewModel = owner as OffersSpecialsViewModel
                val itemsState = viewModel.pricesState
                val repository = listOrRepository as ItemsRepository
                val query = queryOrRepository as String
                val flow = itemsState.transformLatest(ItemsPagerLambda(null, viewModel, repository, id, query, sort, list, 1))
                collector.emitAll(flow)
            }
            else -> {
                // In this branch the upstream value is a nullable price, not a list.
                val price = value as ItemsPrice?
                val state = (owner as OrderedItemsViewModel).accountFlow
                val repository = queryOrRepository as ItemsRepository
                val list = listOrRepository as List<*>
                // mapLatest drops an unfinished pager build when the signed-in flag changes, so only
                // the newest result is emitted.
                val flow = state.mapLatest(CartItemsLambda(id, price, sort, repository, null, list))
                collector.emitAll(flow)
            }
        }
    }
}
