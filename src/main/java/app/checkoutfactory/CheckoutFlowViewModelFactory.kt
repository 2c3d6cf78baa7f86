package app.checkoutfactory

import app.di.Provider2

/** The providers of the checkout view model, in the order of its constructor. */
class CheckoutFlowViewModelFactory(
    @JvmField val orderProvider: Provider2,
    @JvmField val addressSaverProvider: Provider2,
    @JvmField val preferencesProvider: Provider2,
    @JvmField val sessionProvider: Provider2,
    @JvmField val itemsProvider: Provider2,
    @JvmField val regionsProvider: Provider2,
    @JvmField val parametersProvider: Provider2,
)
