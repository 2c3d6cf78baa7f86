/*
 * Holds a cart check read from JSON by Gson field names: summary, line items, promocode, offers,
 * applied offer ids and payment types, passed between components as a Parcelable. A secondary
 * constructor builds a one-item cart. getItemsAsOrderCheckList turns the current items into an
 * order check list stamped with the time of the call.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartCheck(
    @SerializedName("info") val cartSummary: CartSummary?,
    @SerializedName("list") var items: MutableList<Item>,
    @SerializedName("promocode") var promocode: Promocode?,
    @SerializedName("offers_conditions") var offers: List<ItemOffer>?,
    @SerializedName("applied_offer_ids") var appliedOfferIds: List<Int>?,
    @SerializedName("show_delivery_btn") val isShowDeliveryBtn: Boolean,
    @SerializedName("pay_types") val payTypes: List<PaymentType>?
) : Parcelable {

    /**
     * Leaves summary and promocode null and the delivery button off; items starts as a fresh
     * ArrayList so the add below can succeed.
     */
    constructor(item: Item) : this(null, ArrayList(), null, emptyList(), emptyList(), false, emptyList()) {
        items.add(item)
    }

    fun getItemsAsOrderCheckList(): OrderCheckResponseItemList {
        // Unix time in seconds
        val timestamp = System.currentTimeMillis() / 1000
        return OrderCheckResponseItemList(
            "Список товаров",
            timestamp,
            items.map {
                // quantity and totalItems both take quantityInCart; amount is the line total, e.g.
                // price 120 with 3 in cart gives 360.
                OrderCheckResponseItem(
                    id = it.id,
                    name = it.name,
                    brandName = it.brandName,
                    quantity = it.quantityInCart,
                    price = it.price,
                    amount = it.price * it.quantityInCart,
                    totalItems = it.quantityInCart
                )
            }
        )
    }
}
