/*
 * Groups the three cart sections, each a CartCheck, and reports which of them hold items; a
 * section counts as filled only when its items list is neither null nor empty.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class Cart(

    @SerializedName("cart_items")
    val cartItems: CartCheck,

    @SerializedName("cart_zoo")
    val cartZoo: CartCheck,

    @SerializedName("cart_certificates")
    val cartCertificates: CartCheck
) {

    /**
     * Counts filled sections, 0 to 3; for example two goods, an empty zoo list and null
     * certificates give 1.
     */
    fun notEmptyListCount(): Int {
        var result = 0
        if (!cartItems.items.isNullOrEmpty()) {
            result++
        }
        if (!cartZoo.items.isNullOrEmpty()) {
            result++
        }
        if (!cartCertificates.items.isNullOrEmpty()) {
            result++
        }
        return result
    }

    /**
     * True exactly when notEmptyListCount() would be above zero.
     */
    fun hasAny() = hasItems() || hasZooItems() || hasCertificates()
    fun hasItems() = !cartItems.items.isNullOrEmpty()
    fun hasZooItems() = !cartZoo.items.isNullOrEmpty()
    fun hasCertificates() = !cartCertificates.items.isNullOrEmpty()

    /** The cart's three sections, in the order of cartItems, cartZoo, cartCertificates. */
    enum class SectionId { ITEMS, ZOO, CERTIFICATES }
}
