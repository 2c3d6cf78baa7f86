/*
 * Kind 0 builds item search from CartSummaryViewModelFactory, 1 (order check) and 2 (stores) from
 * StoreViewModelFactory, 3 checkout from CheckoutFlowViewModelFactory, and any other value order
 * rating from OrderSummaryViewModelFactory. Each provider's value is cast to the type its
 * constructor takes.
 */
package app.cartsummary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.checkout2.OrderCheckViewModel
import app.checkout3.CheckoutViewModel
import app.checkoutfactory.CheckoutFlowViewModelFactory
import app.data2.AccountRepository
import app.data2.AuthPreferences
import app.data2.CitySyncRepository
import app.data2.DeliveryAddressSaver
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.ParametersRepository
import app.data2.SessionRepository
import app.factory.OrderRateViewModel
import app.orderfactory.OrderSummaryViewModelFactory
import app.orderstore.StoreViewModelFactory
import app.search.ItemsSearchViewModel
import app.search.ViewModelCreator
import app.store.choose.StoresViewModel

/**
 * The assisted factories of the graph's five view models that take a SavedStateHandle: kind picks
 * the view model, built from the providers its factory holds and the handle.
 */
class AssistedFactoryImpl(val factory: Any, val kind: Int) : ViewModelCreator {

    /**
     * factory must be of the class this kind expects, or the cast below throws ClassCastException.
     */
    override fun create(handle: SavedStateHandle): ViewModel {
        return when (kind) {
            0 -> {
                // These providers are nullable fields, so any one left unset throws at the !! when
                // the view model is created.
                val f = factory as CartSummaryViewModelFactory
                ItemsSearchViewModel(
                    f.cartProvider!!.get() as ItemsRepository,
                    f.contextProvider!!.get() as AccountRepository,
                    f.addressProvider!!.get() as CitySyncRepository,
                    f.storeProvider!!.get() as ParametersRepository,
                    f.mapProvider!!.get() as FavoriteStoreRepository,
                    f.resourcesProvider!!.get() as AuthPreferences,
                    handle,
                )
            }
            1 -> {
                // Kinds 1 and 2 share this factory class but read its providers differently: first
                // is OrdersRepository here and CitySyncRepository for kind 2.
                val f = factory as StoreViewModelFactory
                OrderCheckViewModel(
                    f.first.get() as OrdersRepository,
                    f.second.get() as FavoriteStoreRepository,
                    f.third.get() as CitySyncRepository,
                    handle,
                )
            }
            2 -> {
                // second and third also differ from kind 1, so each kind needs a factory wired in
                // its own order.
                val f = factory as StoreViewModelFactory
                StoresViewModel(
                    f.first.get() as CitySyncRepository,
                    f.second.get() as AuthPreferences,
                    f.third.get() as FavoriteStoreRepository,
                    handle,
                )
            }
            3 -> {
                val f = factory as CheckoutFlowViewModelFactory
                CheckoutViewModel(
                    f.orderProvider.get() as OrdersRepository,
                    f.addressSaverProvider.get() as DeliveryAddressSaver,
                    f.preferencesProvider.get() as AuthPreferences,
                    f.sessionProvider.get() as SessionRepository,
                    f.itemsProvider.get() as ItemsRepository,
                    f.regionsProvider.get() as CitySyncRepository,
                    f.parametersProvider.get() as ParametersRepository,
                    handle,
                )
            }
            else -> {
                // Reached by every kind other than 0 to 3, negative values included.
                val f = factory as OrderSummaryViewModelFactory
                OrderRateViewModel(
                    f.orderProvider.get() as OrdersRepository,
                    f.repositoryProvider.get() as SessionRepository,
                    handle,
                )
            }
        }
    }
}
