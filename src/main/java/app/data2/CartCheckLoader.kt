/*
 * Checks the local cart against the server and reconciles it. The request carries the items,
 * selected city, promocode, favorite stores and the payment flag. Local items absent from the
 * response get quantity zero, and flags are refreshed from the returned items section.
 */
package app.data2

import com.cyroren.pz.valueobject.Cart
import com.cyroren.pz.valueobject.CartItem
import java.util.LinkedHashMap
import app.chat.util.MessagingUtils

class CartCheckLoader(
    val items: List<CartItem>,
    val repo: ItemsRepository,
    val promocode: String?,
    val sberpayAvailable: Boolean
) : MessagingUtils() {

    override suspend fun produce(): Cart? {
        // An empty list skips the network call and yields null.
        if (items.isEmpty()) {
            return null
        }

        val params = LinkedHashMap<String, Any?>()

        val city = repo.citiesDao.loadSelection()
        if (city != null) {
            params["city_id"] = city.id
        }

        params["items"] = items.toList()


        // Both null and empty codes are left out, so the key is sent only with a real value.
        if (!promocode.isNullOrEmpty()) {
            params["promocode"] = promocode
        }

        val stores = repo.storesDao.loadAll()
        if (stores.isNotEmpty()) {
            params["favorite_stores"] = stores
        }

        params["sberpay_available"] = sberpayAvailable

        val cart = repo.apiService.cartCheck(params)

        // Local items missing from every section of the checked cart are removed
        for (cartItem in items) {
            var found = false
            for (item in cart.cartItems.items) {
                if (cartItem.itemId == item.id) {
                    found = true
                    break
                }
            }
            for (item in cart.cartZoo.items) {
                if (cartItem.itemId == item.id) {
                    found = true
                    break
                }
            }
            for (item in cart.cartCertificates.items) {
                if (cartItem.itemId == item.id) {
                    found = true
                    break
                }
            }

            if (!found) {
                // Quantity 0 is set per missing item. For example, with local ids 5 and 7 and only
                // 5 returned, item 7 is set to 0.
                repo.setCartQuantity(cartItem.itemId, 0)
            }
        }

        // Only the regular items section is passed here, not the zoo or certificate sections.
        repo.refreshItemsFlags(cart.cartItems.items)
        return cart

    }

}
