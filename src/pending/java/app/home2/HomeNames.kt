package app.home2

/**
 * The names HomeFragment gives the adapters that app.ui.search.ComponentFactory (its lazy factory,
 * cases 16 and 26) builds for it.
 */
typealias HomeBannersAdapter = HeaderOfferAdapter
typealias CategoriesAdapter = StoriesAdapter
