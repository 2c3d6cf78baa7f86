package app.orderstore

import app.di.Provider2

/**
 * The providers of an assisted view model that takes three of them and its SavedStateHandle; the
 * graph builds one for the store choice (address, resources, map) and one for the order check in
 * a store (order, map, address). AssistedFactoryImpl's kind says which view model it builds.
 */
class StoreViewModelFactory(
    @JvmField val first: Provider2,
    @JvmField val second: Provider2,
    @JvmField val third: Provider2,
)
