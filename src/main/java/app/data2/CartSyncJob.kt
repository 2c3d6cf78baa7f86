/*
 * Sends an empty items_ids list to the cart quantity endpoint, then runs a ConnectionQuery block
 * in a write transaction on the items database. The only constructor fixes kind at 0.
 */
package app.data2

import androidx.room.util.performSuspending
import app.data3.ConnectionQuery as DaoQuery

class CartSyncJob {

    val kind: Int

    val owner: Any

    constructor(repository: ItemsRepository) {
        kind = 0
        this.owner = repository
    }

    suspend fun invoke() {
        when (kind) {
            0 -> {
                val repository = owner as ItemsRepository
                val params = HashMap<String, Any>()
                params["items_ids"] = listOf<String>()
                repository.apiService.changeQuantityInCart(params)
                // This runs only after the network call returns. If that call throws, the local
                // write is skipped.
                performSuspending(
                    db = repository.itemsDao.database,
                    isReadOnly = false,
                    inTransaction = true,
                    block = DaoQuery(10)
                )
            }

            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
