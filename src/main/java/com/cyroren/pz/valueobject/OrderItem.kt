/*
 * Describes one line of an order as read from JSON, where id and name also accept item_id and
 * item_name. The mod_ fields are nullable and may be absent. The class is parcelled through
 * @Parcelize and fed to a list differ that matches lines by id.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonListElement(name = "items")
data class OrderItem(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName(value = "id", alternate = ["item_id"])
    val id: Long,
    @SerializedName(value = "name", alternate = ["item_name"])
    val name: String,
    @SerializedName("brand_name")
    val brandName: String?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("mod_quantity")
    val modQuantity: Int?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("mod_price")
    val modPrice: Double?,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("mod_amount")
    val modAmount: Double?,
    @SerializedName("promo")
    val promo: OrderItemPromo?,
    @SerializedName("arrival_status")
    val arrivalStatus: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable, DiffableItem<OrderItem> {
    /**
     * Only id is compared, so lines with the same id in different orders count as the same item.
     */
    override fun areItemsTheSame(other: OrderItem): Boolean =
        id == other.id

    /**
     * Always false, so every matched line is reported as changed and rebound, even when its data
     * is equal.
     */
    override fun areContentsTheSame(other: OrderItem): Boolean =
        false

    /**
     * No payload, so a changed line is rebound in full.
     */
    override fun getChangePayload(oldItem: OrderItem, newItem: OrderItem): Any? = null
}
