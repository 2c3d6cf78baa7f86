package app.items

/*
 * What the selection screen (OffersSpecialsFragment, "SelectionItems") does with each value of its
 * view model's flows while it is started: the compiled screen's collector, NewsStateCollector, whose
 * observers (PagingFlowObserver, MetaFlowObserver, FavoriteFlowObserver, SortFlowObserver) feed it
 * kinds 0-3 in the same order.
 */

/** Kind 0: the selection's items page data goes to the list (null clears it). */
suspend fun OffersSpecialsFragment.onPopularItemsChanged(value: Any?) = NewsStateCollector(this, 0).emit(value)

/** Kind 1: the selection's meta; its name, when not blank, becomes the screen's title. */
suspend fun OffersSpecialsFragment.onSortedItemsChanged(value: Any?) = NewsStateCollector(this, 1).emit(value)

/** Kind 2: whether prices are shown, which makes the items selectable (buy controls). */
suspend fun OffersSpecialsFragment.onFavoriteItemsChanged(value: Any?) = NewsStateCollector(this, 2).emit(value)

/** Kind 3: the chosen sort's name on the sort button. */
suspend fun OffersSpecialsFragment.onSortStateChanged(value: Any?) = NewsStateCollector(this, 3).emit(value)
