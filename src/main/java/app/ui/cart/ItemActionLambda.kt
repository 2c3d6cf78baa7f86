/*
 * Adds an item to the cart: a returned quantity goes to pendingEvents; otherwise cart changes are
 * uploaded and the channel is notified.
 */
package app.ui.cart

import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun ItemsViewModel.addItemAction(item: Item, channel: MutableSharedFlow<Pair<Int, Item>>): Boolean {
    val quantity = itemsRepository.addToCart(item)
    if (quantity != null) {
        return pendingEvents.tryEmit(quantity to item)
    }
    itemsRepository.uploadCartChanges(true)
    return channel.tryEmit(hashCode() to item)
}
