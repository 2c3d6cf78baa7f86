/*
 * Extends ItemsViewModel with a tracker for banner impression links and a Room flow built by
 * createFlow over the items DAO's database, outside a transaction. The flow watches the cart_items
 * table, so cartFlow emits again whenever that table changes. The dialog uses its results to set
 * cart quantities on the shown items.
 */
package app.bannerdialog

import androidx.lifecycle.SavedStateHandle
import androidx.room.coroutines.createFlow
import app.data2.AccountRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.data2.UrlTracker
import app.data3.ConnectionQuery
import app.ui.cart.ItemsViewModel

class BannerItemsViewModel(
    val adRiverRepository: UrlTracker,
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    itemsRepository: ItemsRepository,
    savedStateHandle: SavedStateHandle
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {

    val cartFlow = createFlow(
        itemsRepository.itemsDao.database,
        false,
        arrayOf("cart_items"),
        ConnectionQuery(20)
    )


}
