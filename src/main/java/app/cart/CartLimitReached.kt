/*
 * A CartResult case carrying the Item that hit the cart limit.
 */
package app.cart

import com.cyroren.pz.valueobject.Item

data class CartLimitReached(val item: Item) : CartResult
