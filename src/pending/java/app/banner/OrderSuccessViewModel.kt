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
import app.session.s_2

/**
 * Order-success screen model. It extends ItemsViewModel and adds order data, preferences and a
 * combined items flow.
 */
class OrderSuccessViewModel(
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    savedStateHandle: SavedStateHandle,
    val preferencesRepository: PreferencesRepository,
    itemsRepository: ItemsRepository,
    ordersRepository: OrdersRepository,
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    val viewModel= ApiFetcher(ordersRepository, 0).execute()

    val events= s_2.b(1, 4, null)

    /**
     * Combines events with a SettingsSyncFlow over the items repository that is also passed to the
     * superclass.
     */
    val itemsFlow= s_2.F(events, SettingsSyncFlow(4, itemsRepository, null))
}
