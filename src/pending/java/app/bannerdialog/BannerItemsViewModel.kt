package app.bannerdialog

import androidx.lifecycle.SavedStateHandle
import androidx.room.coroutines.createFlow
import app.data.AccountRepository
import app.data.ItemsRepository
import app.data.ParametersRepository
import app.data.RegionsRepository
import app.data2.UrlTracker
import app.db.RoomQueryLambda
import app.ui.cart.ItemsViewModel

/**
 * adRiverRepository is public so the dialog can report banner impressions through it.
 */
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

    /**
     * Room flow over the cart_items table. It re-runs query 20 whenever that table changes, and
     * false means the query is not wrapped in a transaction.
     */
    val cartFlow = createFlow(
        itemsRepository.cartItemsDao.database,
        false,
        arrayOf("cart_items"),
        RoomQueryLambda(20)
    )


}
