/*
 * Adds an item to the cart and then builds a pickup checkout for one store. It reloads the cart,
 * sends the chosen cart's items, offer ids and promocode to an order check, and picks that store's
 * entry out of the response. Both loads wait for their first emission that is not loading.
 * Failures found along the way end the call early with CartLimitReached or an Error result.
 */
package app.cart

import app.data2.ItemsRepository
import app.data2.OrdersRepository

import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderItemStore

import kotlin.math.max

import kotlinx.coroutines.flow.first

class CheckoutPreparer(
    private val itemsRepository: ItemsRepository,
    private val ordersRepository: OrdersRepository,
) {
    suspend fun prepareCheckout(
        item: Item,
        storeId: Long,
        clearCartBeforeAdd: Boolean,
    ): CartResult {
        // Quantity is raised to at least 1, so 0 becomes 1 and 3 stays 3. CartLimitReached carries
        // this adjusted copy.
        val item1 = item.copy(quantityInCart = max(item.quantityInCart, 1))

        // A non-null result means the item could not be added as requested.
        if (itemsRepository.addToCart(item1) != null) {
            return CartLimitReached(item1)
        }

        // The cart is reloaded after adding, so the order check sees the item just added. If the
        // flow ends before a non-loading value arrives, Flow.first throws NoSuchElementException
        // rather than returning an Error.
        val cartResource = itemsRepository.loadCart(null).first { !it.isLoading }
        if (cartResource.isError) {
            return Error(
                cartResource.error ?: IllegalStateException("Failed to load cart")
            )
        }

        val cartData = cartResource.data
        // Zoo items are checked against the zoo cart and all other items against the regular cart.
        // A null cart, or a missing sub-cart, both end in "Cart is empty".
        val targetCart = when {
            cartData == null -> null
            item.isZoo -> cartData.cartZoo
            else -> cartData.cartItems
        } ?: return Error(IllegalStateException("Cart is empty"))

        val promocode = targetCart.promocode?.name

        // The offer ids are converted to Long. Each cart line becomes an OrderItemStore that keeps
        // its gift and offer-applied flags.
        val checkoutResource = app.data2.OrderCheckCall(
            ordersRepository,
            storeId,
            null,
            false,
            false,
            null,
            targetCart.appliedOfferIds?.map { it.toLong() },
            promocode,
            targetCart.items.map {
                OrderItemStore(
                    it.id,
                    it.quantityInCart,
                    it.isGift,
                    it.isOfferApply,
                )
            },
        ).createFlow().first { !it.isLoading }

        if (checkoutResource.isError) {
            return Error(
                checkoutResource.error ?: IllegalStateException("Failed to load store checkout")
            )
        }

        // The search walks every store list lazily and stops at the first matching storeId. For
        // example, with lists [[1, 2], [3]] and storeId 3, it returns store 3; with storeId 4 it
        // returns an Error.
        val store = (checkoutResource.data as OrderCheckResponseList?)
            ?.storesLists
            ?.asSequence()
            ?.flatMap { it.stores }
            ?.firstOrNull { it.storeId == storeId }
            ?: return Error(IllegalStateException("Store not found in checkout response"))

        return Success(
            PreparedPickupCheckout(
                store = store,
                promocode = promocode,
            )
        )
    }
}
