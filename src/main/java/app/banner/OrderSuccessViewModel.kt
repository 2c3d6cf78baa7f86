/*
 * Extends ItemsViewModel with state for the order success screen: a flow that ApiFetcher builds
 * from the orders repository, and an items flow driven by events.
 */
package app.banner

import androidx.lifecycle.SavedStateHandle
import app.data2.AccountRepository
import app.data2.ApiFetcher
import app.data2.ItemsRepository
import app.data2.OrdersRepository
import app.data2.ParametersRepository
import app.data2.PreferencesRepository
import app.data2.RegionsRepository
import app.data2.SettingsSyncFlow
import app.ui.cart.ItemsViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

class OrderSuccessViewModel(
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    savedStateHandle: SavedStateHandle,
    val preferencesRepository: PreferencesRepository,
    itemsRepository: ItemsRepository,
    ordersRepository: OrdersRepository,
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    val viewModel= ApiFetcher(ordersRepository, 0).createFlow()

    /**
     * Replay 1 hands the last event to a new collector, and 4 extra slots let emits go through
     * without waiting.
     */
    val events= MutableSharedFlow<Any?>(1, 4)

    /**
     * Each new event cancels the running SettingsSyncFlow transform and starts a new one.
     */
    val itemsFlow= events.transformLatest(SettingsSyncFlow(4, itemsRepository))
}
