package app.home2

/**
 * The names HomeFragment gives the adapters that app.ui.search.ComponentFactory (its lazy factory,
 * cases 16 and 26) builds for it, and the specials tabs strip its own lazy provider builds (slot
 * 18), which the tabs collectors fill.
 */
typealias HomeBannersAdapter = HeaderOfferAdapter
typealias CategoriesAdapter = StoriesAdapter
typealias PromoBlocksAdapter = TabsWrapperAdapter
