package app.cartsummary

import app.di.Provider2

/** The providers of the item search view model; the graph sets each field before use. */
class CartSummaryViewModelFactory {
    @JvmField var cartProvider: Provider2? = null
    @JvmField var contextProvider: Provider2? = null
    @JvmField var addressProvider: Provider2? = null
    @JvmField var storeProvider: Provider2? = null
    @JvmField var mapProvider: Provider2? = null
    @JvmField var resourcesProvider: Provider2? = null
}
