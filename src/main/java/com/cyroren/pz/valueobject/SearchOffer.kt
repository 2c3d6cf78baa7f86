/*
 * Models an offer from search results, a bundle of items parsed from JSON, and builds its display
 * strings and cart items. The cart quantity and event are set on the object after parsing.
 * getItems scales each bundled item's quantity by quantityInCart, and the price and discount
 * getters format values for display.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import app.ui.UiUtils

data class SearchOffer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("price_crossed")
    val priceCrossed: Double?,
    @SerializedName("is_special")
    override var isSpecial: Boolean,
    @SerializedName("is_otc")
    override var isOtc: Boolean,
    @SerializedName("items_offer")
    val itemsOffer: List<SearchOfferItem>,
    @SerializedName("type")
    val type: String,
    @SerializedName("discount_integer")
    val discountInteger: Int?,
    @SerializedName("discount_percent")
    val discountPercent: Int?,
    @SerializedName("is_gift")
    val isGift: Boolean?
    ): SearchResponseItem, Recipeable {

    /**
     * Number of whole offers in the cart, which getItems multiplies into each bundled quantity.
     */
    var quantityInCart = 0
    var event: Item.Event = Item.Event.NONE

    /**
     * The offer's positions picked for the cart on a buy click, one per item of the offer. Null
     * until a buy click sets them (Gson builds offers without running initializers).
     */
    var selectedPositions: List<SearchOfferItem>? = null

    /** The offer's position of [item], or null when the offer doesn't hold that item. */
    fun getPositions(item: Item): SearchOfferItem? = itemsOffer.firstOrNull { it.id == item.id }

    /**
     * With no crossed-out price this returns an empty string, so the result is never null.
     */
    fun getCrossedPriceString(context: Context): CharSequence {
        return if (priceCrossed != null) {
            UiUtils.formatPrice(priceCrossed, context)
        } else {
            ""
        }
    }

    /**
     * A percent discount takes precedence over a fixed amount: discountPercent 15 gives "-15%",
     * while a null or 0 percent with discountInteger 200 gives "-200 ₽", and null means neither is
     * positive.
     */
    val discountValue: String?
        get() = if ((discountPercent ?: 0) > 0) {
            String.format("-%s%%", discountPercent)
        } else if ((discountInteger ?: 0) > 0) {
            String.format("-%s ₽", discountInteger)
        } else {
            null
        }

    fun getItems(): List<Item> {
        // A bundled quantity of 2 with quantityInCart 3 gives an Item carrying 6, and
        // quantityInCart 0 makes every Item carry 0.
        return itemsOffer.map { offerItem ->
            Item(
                id = offerItem.id,
                quantityInCart = offerItem.quantity * quantityInCart,
            )
        }
    }

    fun getPriceString(context: Context, hasDelivery: Boolean): CharSequence {
        // The "от " prefix is added only when hasDelivery is true.
        val from = if (hasDelivery) "от " else ""

        val builder = SpannableStringBuilder()
        builder.append(from)
        builder.append(UiUtils.formatPrice(price, context))
        return builder
    }
}
