package app.itemdetails

import app.ordering.status.ReviewsSection
import app.ui.cart.ItemListAdapter
import app.ui.cart.RelatedItemsAdapter
import app.ui.lists.NestedListAdapter
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/** The list's sign-in requests: its item cards have no sign-in control, so none come. */
val ItemListAdapter.loginRequests: Flow<Unit> get() = emptyFlow()

/** "Show all" taps: the related row's item_small cards have no such control, so none come. */
val RelatedItemsAdapter.showAllClicks: Flow<Unit> get() = emptyFlow()

/** Shows [items] in the related row (its submitList). */
fun RelatedItemsAdapter.submitItems(items: List<Item>?) = submitList(items)

/** Taps on the row's title action (the row's scrollState). */
val NestedListAdapter.clicks: MutableSharedFlow<Unit> get() = scrollState

/** Messages from the review rows: a review row shows no message of its own, so none come. */
val ReviewsSection.messages: Flow<String> get() = emptyFlow()

/** Cart changes from the review rows: a review holds no item, so none come. */
val ReviewsSection.cartChanges: Flow<Item> get() = emptyFlow()

/** Limit errors from the review rows: a review holds no item, so none come. */
val ReviewsSection.limitErrors: Flow<Item> get() = emptyFlow()
