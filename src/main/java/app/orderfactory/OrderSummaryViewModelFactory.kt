package app.orderfactory

import app.di.Provider2

/** The providers of the order rating view model: orders, then the session (client) repository. */
class OrderSummaryViewModelFactory(
    @JvmField val orderProvider: Provider2,
    @JvmField val repositoryProvider: Provider2,
)
