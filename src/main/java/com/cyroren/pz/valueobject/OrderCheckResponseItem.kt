/*
 * Holds one product line from an order check, read from JSON through the Gson field names and
 * shown in lists and product cards. areItemsTheSame and areContentsTheSame drive list diffing, and
 * getPriceString, getCrossedPriceString and getExpirationText build display text from resources.
 * The item travels through a Parcel using hand-written code. writeToParcel and the private
 * constructor must read and write the fields in the same order.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.core.util.ObjectsCompat
import app.section.DiffableItem
import app.ui.ProductCard
import parcel.ParcelListHelper
import com.cyroren.pz.R
import com.cyroren.pz.api.base.ExcludeSerialization
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only id, isGift, isSpecial and quantity carry no ExcludeSerialization mark. The last four
 * properties have no SerializedName, so Gson matches them by their property names.
 */
data class OrderCheckResponseItem(
    @SerializedName("id") var id: Long,
    @ExcludeSerialization @SerializedName("name") var name: String? = null,
    @ExcludeSerialization @SerializedName("brand_name") var brandName: String? = null,
    @ExcludeSerialization @SerializedName("image_url") val detailImageUrl: String? = null,
    @ExcludeSerialization @SerializedName("price") var price: Double = 0.0,
    @ExcludeSerialization @SerializedName("price_crossed") var priceCrossed: Double? = null,
    @ExcludeSerialization @SerializedName("amount") var amount: Double = 0.0,
    @ExcludeSerialization @SerializedName("amount_crossed") var amountCrossed: Double = 0.0,
    @ExcludeSerialization @SerializedName("discount_percent") override val discountPercent: Int? = null,
    @ExcludeSerialization @SerializedName("bonuses") val bonuses: Double? = null,
    @ExcludeSerialization @SerializedName("available_items") var availableItems: Int = 0,
    @ExcludeSerialization @SerializedName("is_available") var available: Boolean = false,
    @ExcludeSerialization @SerializedName("total_items") var totalItems: Int = 0,
    @ExcludeSerialization @SerializedName("limit_value") val limitValue: Int = 0,
    @ExcludeSerialization @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("is_gift") override var isGift: Boolean = false,
    @ExcludeSerialization @SerializedName("is_offer_apply") val isOfferApply: Boolean = false,
    @ExcludeSerialization @SerializedName("is_courier_delivery") val isCourierDelivery: Boolean = false,
    @ExcludeSerialization @SerializedName("is_otc") override var isOtc: Boolean = false,
    @SerializedName("is_special") override var isSpecial: Boolean = false,
    @ExcludeSerialization @SerializedName("is_hit") override val isHit: Boolean = false,
    @ExcludeSerialization @SerializedName("is_new") override val isNew: Boolean = false,
    @ExcludeSerialization @SerializedName("is_benefit") override val isBenefit: Boolean = false,
    @ExcludeSerialization @SerializedName("is_offer") override val isOffer: Boolean = false,
    @ExcludeSerialization @SerializedName("is_accessible_price") override val isAccessiblePrice: Boolean = false,
    @ExcludeSerialization @SerializedName("is_zoo") override val isZoo: Boolean = false,
    @ExcludeSerialization @SerializedName("expiration_date") override val expirationDate: Long = 0,
    @ExcludeSerialization @SerializedName("is_priority") val isPriority: Boolean = false,
    @ExcludeSerialization @SerializedName("banner_url") val bannerUrl: String? = null,
    @ExcludeSerialization @SerializedName("stores_quantity") val storesQuantity: Int = 0,
    @ExcludeSerialization @SerializedName("stores_delivery_quantity") val storesDeliveryQuantity: Int = 0,
    @ExcludeSerialization @SerializedName("favorite_stores_quantity") val favoriteStoresQuantity: Int = 0,
    @ExcludeSerialization @SerializedName("stickers") override val stickers: List<String?>? = null,
    @SerializedName("quantity") var quantity: Int = 0,
    @ExcludeSerialization var isFavorite: Boolean = false,
    @ExcludeSerialization val isNotify: Boolean = false,
    @ExcludeSerialization var analogues: List<Item>? = null,
    @ExcludeSerialization var isFromDelivery: Boolean = false
) : DiffableItem<OrderCheckResponseItem>,
    Parcelable,
    Recipeable,
    ProductCard {
    // Reads the fields in exactly the order writeToParcel writes them. A nullable number comes
    // after an int flag, where 0 means null. A boolean is an int, and any nonzero value means
    // true. A field added to the constructor must be added at the same position in both places, or
    // every later field is read from the wrong bytes.
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // size-prefixed list of analogues, read one item per step
            val size = parcel.readInt()
            // The size prefix lets the list be allocated once. After it, the item data follows
            // with no null marker per item.
            val list = ArrayList<Item>(size)
            var index = 0
            // The loop ends only when the index returned by ParcelListHelper lands exactly on
            // size. Each call is asked for one item and hands back the index to continue from.
            while (index != size) {
                index = ParcelListHelper.addFromParcel(Item.CREATOR, parcel, list, index, 1)
            }
            list
        } else null,
        parcel.readInt() != 0
    )

    // Identity rests on id alone. Two items with the same id count as one row, even if their other
    // fields differ.
    override fun areItemsTheSame(other: OrderCheckResponseItem): Boolean {
        return id == other.id
    }

    // Only stock counts, the delivery flag and the analogues list decide whether a row is redrawn.
    // A change to price, quantity or isFavorite alone leaves the row as it is.
    // ObjectsCompat.equals treats two null lists as equal and compares non-null lists element by
    // element.
    override fun areContentsTheSame(other: OrderCheckResponseItem): Boolean {
        return availableItems == other.availableItems &&
            totalItems == other.totalItems &&
            isFromDelivery == other.isFromDelivery &&
            ObjectsCompat.equals(analogues, other.analogues)
    }

    // Returning null gives no partial-update payload, so a changed row is rebound in full.
    override fun getChangePayload(oldItem: OrderCheckResponseItem, newItem: OrderCheckResponseItem): Any? {
        return null
    }

    // Only a strictly positive price is formatted. A price of 0.0, the JSON default, or a negative
    // price gives the not-available label instead.
    fun getPriceString(context: Context): CharSequence {
        if (price > 0) {
            val priceString = SpannableStringBuilder()

            priceString.append(
                context.getString(
                    R.string.format_price,
                    price
                )
            )

            return priceString
        } else {
            return context.getString(R.string.label_not_available)
        }
    }

    // Expects priceCrossed to be set. A positive value is formatted with the same price format as
    // getPriceString, while zero or below gives an empty string, so the crossed-out price simply
    // disappears.
    fun getCrossedPriceString(context: Context): CharSequence {
        return if (priceCrossed!! > 0) {
            val crossedString = SpannableStringBuilder()

            crossedString.append(
                context.getString(
                    R.string.format_price,
                    priceCrossed
                )
            )

            crossedString
        } else {
            ""
        }
    }

    // expirationDate counts seconds, and 0 means no date, so the method returns null. Multiplying
    // by 1000 gives the milliseconds SimpleDateFormat expects, so 86400 becomes 86400000. The date
    // is formatted in the device's default locale and time zone.
    override fun getExpirationText(context: Context): CharSequence? {
        return if (expirationDate != 0L) {
            context.getString(
                R.string.format_expiration,
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(expirationDate * 1000)
            )
        } else {
            null
        }
    }

    // 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order here is the wire format the private constructor reads back. Fields are written one
    // after another with no names or tags.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(brandName)
        dest.writeString(detailImageUrl)
        dest.writeDouble(price)
        // A flag of 0 or 1 comes first so the reader knows whether a double follows. The same
        // pattern serves discountPercent, bonuses and analogues.
        if (priceCrossed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceCrossed!!)
        }
        dest.writeDouble(amount)
        dest.writeDouble(amountCrossed)
        if (discountPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountPercent)
        }
        if (bonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(bonuses)
        }
        dest.writeInt(availableItems)
        dest.writeInt(if (available) 1 else 0)
        dest.writeInt(totalItems)
        dest.writeInt(limitValue)
        dest.writeString(uuid)
        dest.writeInt(if (isGift) 1 else 0)
        dest.writeInt(if (isOfferApply) 1 else 0)
        dest.writeInt(if (isCourierDelivery) 1 else 0)
        dest.writeInt(if (isOtc) 1 else 0)
        dest.writeInt(if (isSpecial) 1 else 0)
        dest.writeInt(if (isHit) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isBenefit) 1 else 0)
        dest.writeInt(if (isOffer) 1 else 0)
        dest.writeInt(if (isAccessiblePrice) 1 else 0)
        dest.writeInt(if (isZoo) 1 else 0)
        dest.writeLong(expirationDate)
        dest.writeInt(if (isPriority) 1 else 0)
        dest.writeString(bannerUrl)
        dest.writeInt(storesQuantity)
        dest.writeInt(storesDeliveryQuantity)
        dest.writeInt(favoriteStoresQuantity)
        // writeStringList marks a null list so that createStringArrayList on the read side returns
        // null rather than an empty list.
        dest.writeStringList(stickers)
        dest.writeInt(quantity)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isNotify) 1 else 0)
        // Writes a presence flag and the element count, then lets each analogue write itself with
        // the same flags. The read loop depends on that count matching the number of items
        // written.
        if (analogues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(analogues!!.size)
            for (item in analogues!!) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isFromDelivery) 1 else 0)
    }

    // createFromParcel goes through the private Parcel constructor. newArray returns an array of
    // nulls that the framework fills in.
    class Creator : Parcelable.Creator<OrderCheckResponseItem> {
        override fun createFromParcel(parcel: Parcel): OrderCheckResponseItem {
            return OrderCheckResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderCheckResponseItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCheckResponseItem> = Creator()
    }
}
