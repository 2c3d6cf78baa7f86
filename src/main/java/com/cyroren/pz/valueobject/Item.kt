/*
 * Models a catalog product that Gson fills from JSON and that Android passes between components as
 * a Parcel. Most properties map to JSON keys through SerializedName, while anList,
 * analogueForItemId, isFavorite and isNotify have no key and keep their defaults unless app code
 * sets them. The display helpers turn price, stock and expiration fields into localized text,
 * drawing strings, plurals, colors and fonts from the given Context. writeToParcel and
 * Creator.createFromParcel form one protocol: both walk the fields in the same fixed order, and
 * every nullable non-string value is preceded by an int flag, 0 for null and 1 for present.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.section.DiffableItem
import app.ui.ProductCard
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import text.spans.SpanBuilder

/**
 * Creator rebuilds an Item by calling this constructor with positional arguments, so the parameter
 * order, the write order in writeToParcel and the read order in createFromParcel must match
 * exactly. Adding, removing or reordering a parameter without changing both methods shifts every
 * later value onto the wrong field.
 */
@JsonListElement(name = "list")
data class Item(
    @SerializedName("id") val id: Long,
    @SerializedName("code") val code: String? = null,
    @SerializedName(value = "url", alternate = ["item_link"]) val url: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("brand_name") val brandName: String? = null,
    @SerializedName("product_brand") val productBrand: String? = null,
    @SerializedName("manufacturer_name") val manufacturerName: String? = null,
    @SerializedName("age_from") val ageFrom: Int? = null,
    @SerializedName("function_name") val functionName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("image_descr") val imageDescr: String? = null,
    @SerializedName("mobile_list_images_url") val listImagesUrl: List<String>? = null,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("price_crossed") var priceCrossed: Double? = null,
    @SerializedName("discount_percent") override var discountPercent: Int? = null,
    @SerializedName("available_count") var availableCount: Int = 0,
    @SerializedName("limit_value") val limitValue: Int = 0,
    @SerializedName("is_otc") override var isOtc: Boolean = false,
    @SerializedName("is_special") override var isSpecial: Boolean = false,
    @SerializedName("is_hit") override val isHit: Boolean = false,
    @SerializedName("is_new") override val isNew: Boolean = false,
    @SerializedName("is_benefit") override val isBenefit: Boolean = false,
    @SerializedName("is_offer") override var isOffer: Boolean = false,
    @SerializedName("is_courier_delivery") var isCourierDelivery: Boolean = false,
    @SerializedName("is_zoo") override val isZoo: Boolean = false,
    @SerializedName("expiration_date") override var expirationDate: Long = 0L,
    @SerializedName("stores_quantity") var storesQuantity: Int = 0,
    @SerializedName("stores_delivery_quantity") var storesDeliveryQuantity: Int = 0,
    @SerializedName("favorite_stores_quantity") var favoriteStoresQuantity: Int = 0,
    @SerializedName("bonuses") var bonuses: Double? = 0.0,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("promo_period") var promoPeriod: String? = null,
    @SerializedName("is_offer_apply") var isOfferApply: Boolean = false,
    @SerializedName("detail_descr") val detailDescription: String? = null,
    @SerializedName("banner") val banner: Banner? = null,
    @SerializedName("has_analogues") val hasAnalogues: Boolean = false,
    @SerializedName("video_urls") val videoUrls: List<String>? = null,
    @SerializedName("cdn_video_urls") val cdnVideoUrls: List<CdnVideo>? = null,
    @SerializedName("is_gift") override var isGift: Boolean = false,
    @SerializedName("is_accessible_price") override val isAccessiblePrice: Boolean = false,
    @SerializedName("quantity") var quantityInCart: Int = 0,
    @SerializedName("richcontent_url") var richContentUrl: String? = null,
    @SerializedName("properties") var properties: List<PropertyValue>? = null,
    @SerializedName("promo_codes") var promos: List<String>? = null,
    @SerializedName("stickers") override val stickers: List<String>? = null,
    var anList: AnList? = null,
    var analogueForItemId: Long = 0L,
    var isFavorite: Boolean = false,
    var isNotify: Boolean = false
) : SearchResponseItem, DiffableItem<Item>, Parcelable, Recipeable, ProductCard {

    // Tag naming a user action on the item; within this class only the default NONE is ever
    // assigned.
    enum class Event {
        NONE,
        BUY,
        INC,
        DEC,
        REMOVE,
        CALL
    }

    // Declared in the class body rather than the constructor, so it is not written to the parcel
    // and comes back as NONE after a round trip; data class equals, hashCode and copy also ignore
    // it.
    var event: Event = Event.NONE

    // expirationDate is read as seconds and multiplied by 1000 because SimpleDateFormat.format
    // takes milliseconds. The date is rendered as dd.MM.yyyy in the default time zone and inserted
    // into the format_expiration string. A value of 0 means no date and yields null.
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

    // Returns an empty string rather than null when there is no crossed-out price, so callers can
    // assign the result straight to a text view.
    fun getCrossedPriceString(context: Context): CharSequence =
        priceCrossed?.let { UiUtils.formatPrice(it, context) } ?: ""

    // Builds a two-part styled string: a grey short label, two spaces, then the store count in
    // bold black. Each child span is built before it is appended, and the parent is built last.
    // The count is passed to getQuantityString both as the plural selector and as the format
    // argument, so storesQuantity 0 still gives a text through the plural rule for zero.
    fun getStoresQuantityText(context: Context): CharSequence {
        val parent = SpanBuilder(null)
        parent.applyStyle(SpanBuilder.DEFAULT_STYLE)
        val childSecond = SpanBuilder(parent)
        childSecond.text = context.getString(R.string.label_available_in_store_short)
        childSecond.color = ContextCompat.getColor(context, R.color.grey_text_color)
        childSecond.build()
        parent.append(childSecond)
        parent.appendText(parent, "  ")
        val resources = context.resources
        val text = resources.getQuantityString(
            R.plurals.format_in_stores,
            storesQuantity,
            storesQuantity
        )
        val temp = SpanBuilder(parent)
        temp.text = text
        temp.color = ContextCompat.getColor(context, R.color.black_text_color)
        temp.typeface = ResourcesCompat.getFont(context, R.font.robotobold)
        temp.build()
        parent.append(temp)
        parent.build()
        return parent
    }

    // Same layout as getStoresQuantityText, but with the delivery label and storesDeliveryQuantity
    // as both the plural selector and the format argument. It reuses the format_in_stores plural
    // resource.
    fun getStoresDeliveryQuantityText(context: Context): CharSequence {
        val parent = SpanBuilder(null)
        parent.applyStyle(SpanBuilder.DEFAULT_STYLE)
        val childSecond = SpanBuilder(parent)
        childSecond.text = context.getString(R.string.label_available_delivery_short)
        childSecond.color = ContextCompat.getColor(context, R.color.grey_text_color)
        childSecond.build()
        parent.append(childSecond)
        parent.appendText(parent, "  ")
        val resources = context.resources
        val text = resources.getQuantityString(
            R.plurals.format_in_stores,
            storesDeliveryQuantity,
            storesDeliveryQuantity
        )
        val temp = SpanBuilder(parent)
        temp.text = text
        temp.color = ContextCompat.getColor(context, R.color.black_text_color)
        temp.typeface = ResourcesCompat.getFont(context, R.font.robotobold)
        temp.build()
        parent.append(temp)
        parent.build()
        return parent
    }

    // When the item is available, the result is the optional literal prefix followed by the
    // formatted price. Otherwise it is the not-available label, and withPrefix is ignored. For
    // example, availableCount 0 with storesDeliveryQuantity 2 still counts as available and shows
    // the price.
    fun getPriceString(context: Context, withPrefix: Boolean): CharSequence {
        val prefix = if (withPrefix) "от " else ""
        return if (isAvailable()) {
            SpannableStringBuilder().apply {
                append(prefix)
                append(UiUtils.formatPrice(price, context))
            }
        } else {
            context.getString(R.string.label_not_available)
        }
    }

    // Only availableCount and storesDeliveryQuantity count toward availability, so availableCount
    // 0, storesQuantity 5 and storesDeliveryQuantity 0 gives false.
    fun isAvailable() = availableCount > 0 || storesDeliveryQuantity > 0

    // Identity is the id alone, so two items with the same id but different prices match here.
    override fun areItemsTheSame(other: Item): Boolean = id == other.id

    // Returns false for every pair, so a caller comparing contents never finds two items equal and
    // always treats a matched item as changed.
    override fun areContentsTheSame(other: Item): Boolean = false

    // No payload is offered, so a changed item gets no partial-update data.
    override fun getChangePayload(oldItem: Item, newItem: Item): Any? = null

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int = 0

    // Each write here must have a matching read at the same position in createFromParcel. The data
    // class fields outside the constructor, such as event, are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(brandName)
        parcel.writeString(productBrand)
        parcel.writeString(manufacturerName)
        // A flag int comes first so the reader can tell null from a real value; the value itself
        // follows only when the flag is 1. Every nullable number, object and object list below
        // uses the same pattern.
        if (ageFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ageFrom)
        }
        parcel.writeString(functionName)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // String lists need no flag: writeStringList records a null list itself, and
        // createStringArrayList reads it back as null.
        parcel.writeStringList(images)
        parcel.writeString(imageDescr)
        parcel.writeStringList(listImagesUrl)
        parcel.writeDouble(price)
        if (priceCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The fallback after ?: is needed because priceCrossed is a var property, which Kotlin
            // cannot smart-cast after the null check. The fallback is never used on this branch.
            parcel.writeDouble(priceCrossed ?: 0.0)
        }
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent ?: 0)
        }
        parcel.writeInt(availableCount)
        parcel.writeInt(limitValue)
        parcel.writeInt(if (isOtc) 1 else 0)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeInt(if (isHit) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isBenefit) 1 else 0)
        parcel.writeInt(if (isOffer) 1 else 0)
        parcel.writeInt(if (isCourierDelivery) 1 else 0)
        parcel.writeInt(if (isZoo) 1 else 0)
        parcel.writeLong(expirationDate)
        parcel.writeInt(storesQuantity)
        parcel.writeInt(storesDeliveryQuantity)
        parcel.writeInt(favoriteStoresQuantity)
        if (bonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(bonuses ?: 0.0)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating ?: 0.0)
        }
        parcel.writeString(promoPeriod)
        parcel.writeInt(if (isOfferApply) 1 else 0)
        parcel.writeString(detailDescription)
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Banner writes its own fields here, and the reader rebuilds it with
            // parcelableCreator, so Banner's writeToParcel and its creator must agree.
            banner.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasAnalogues) 1 else 0)
        parcel.writeStringList(videoUrls)
        if (cdnVideoUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes after the flag so the reader knows how many CdnVideo entries
            // to read. An empty list writes flag 1 and size 0, and it reads back as an empty list,
            // not null.
            parcel.writeInt(cdnVideoUrls.size)
            cdnVideoUrls.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (isGift) 1 else 0)
        parcel.writeInt(if (isAccessiblePrice) 1 else 0)
        parcel.writeInt(quantityInCart)
        parcel.writeString(richContentUrl)
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. and ?: are needed because properties is a var. On this branch the fallback
            // size 0 is not reached.
            parcel.writeInt(properties?.size ?: 0)
            properties?.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(promos)
        parcel.writeStringList(stickers)
        if (anList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // anList is written only after flag 1, and the reader rebuilds it through
            // AnList.CREATOR.
            anList?.writeToParcel(parcel, flags)
        }
        // These three fields are app-side state, so they survive parceling even though JSON never
        // sets them.
        parcel.writeLong(analogueForItemId)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isNotify) 1 else 0)
    }

    // Reads the values in exactly the order writeToParcel wrote them and passes them positionally
    // to the Item constructor. Each flag read decides whether the next value is read at all.
    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // name is non-nullable and is always written as a string, so the !! below only throws
            // if the parcel was not produced by writeToParcel.
            return Item(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Banner>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    // The size follows the flag, and the list is pre-sized to it before each
                    // CdnVideo is read in turn.
                    val size = parcel.readInt()
                    ArrayList<CdnVideo>(size).apply {
                        repeat(size) { add(parcelableCreator<CdnVideo>().createFromParcel(parcel)) }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<PropertyValue>(size).apply {
                        // PropertyValue is rebuilt through its own CREATOR, matching the
                        // per-element writeToParcel calls on the write side.
                        repeat(size) { add(PropertyValue.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) AnList.CREATOR.createFromParcel(parcel) else null,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }
}
