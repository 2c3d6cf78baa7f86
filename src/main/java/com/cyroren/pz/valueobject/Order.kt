/*
 * Holds one order in three forms: Gson decodes it from a JSON list, Room stores it in the orders
 * table with OrderConverter registered as type converter, and a Parcel carries it. Constructor
 * properties are both JSON fields and columns, while body properties marked @Ignore are not stored
 * by Room. writeToParcel and Creator must handle the same fields in the same order, with body
 * properties after constructor ones. The diffing methods match orders by id and compare only
 * status and highlight.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.cyroren.pz.api.base.JsonListElement
import com.cyroren.pz.valueobject.converters.OrderConverter
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

/**
 * The primary key is the pair of id and is_certificate, so one id can be stored once as a
 * certificate and once as a regular order.
 */
@JsonListElement(name = "list")
@Entity(tableName = "orders", primaryKeys = ["id", "is_certificate"])
@TypeConverters(OrderConverter::class)
data class Order(
    @SerializedName("id") val id: Long,
    @SerializedName(
        "display_number"
    )
    @ColumnInfo(name = "display_number") val displayNumber: String,
    @SerializedName("store")
    @ColumnInfo(name = "store") val store: OrderStore?,
    @SerializedName("status")
    @ColumnInfo(name = "status") val status: OrderStatus,
    @SerializedName("total_amount")
    @ColumnInfo(name = "total_amount") val totalAmount: Double,
    @SerializedName("mod_total_amount")
        @ColumnInfo(name = "mod_total_amount") val modTotalAmount: Double?,
    @SerializedName("delivery_cost") @ColumnInfo(name = "delivery_cost") val deliveryCost: Double?,
    @SerializedName("payment_type") @ColumnInfo(name = "payment_type") val paymentType: String?,
    @SerializedName(value = "email", alternate = ["promo_email"]) @ColumnInfo(name = "promo_email") val promoEmail: PromoEmail?,
    @SerializedName("form_url")
        @ColumnInfo(name = "form_url") val formUrl: String?,
    @SerializedName("delivery_address") @ColumnInfo(name = "delivery_address") val deliveryAddress: String?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("version") var version: Long?,
    @SerializedName("is_deleted") @ColumnInfo(name = "is_deleted") val isDeleted: Boolean,
    @SerializedName("items") @ColumnInfo(name = "items") val items: List<OrderItem>?,
    @SerializedName("share_link") @ColumnInfo(name = "share_link") val shareLink: String?,
    @SerializedName("sbolbank_invoice_id") @ColumnInfo(name = "sbolbank_invoice_id") val sbolbankInvoiceId: String?,
    @SerializedName("merchant_login") @ColumnInfo(name = "merchant_login") val merchantLogin: String?,
    @SerializedName("api_key") @ColumnInfo(name = "api_key") val apiKey: String?
) : DiffableItem<Order>, Parcelable {

    // Ignored by Room, so an order read from the database has an empty progress list unless set
    // later, though the list is still parceled.
    @SerializedName("progress")
    @Ignore
    var progress: List<OrderProgress> = emptyList()

    // The setter is private, so only JSON decoding or code in this class, including the nested
    // Creator, can set banner.
    @Ignore
    @SerializedName("banner")
    var banner: OrderBanner? = null
        private set

    @Ignore
    @SerializedName("rate")
    var rate: Int? = null
        private set

    @Ignore
    @SerializedName("cheque_url")
    var chequeUrl: String? = null

    // Neither stored by Room nor written to the parcel, so an unparceled copy has it false.
    @Ignore
    var needHighlight: Boolean = false

    // A Room column and half of the primary key, yet set after construction instead of through the
    // constructor.
    @ColumnInfo(name = "is_certificate")
    var isCertificate: Boolean = false

    // Matches by id alone, so a certificate and a regular order sharing an id count as the same
    // item.
    override fun areItemsTheSame(other: Order): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: Order): Boolean {
        // Amounts, items and other fields are not compared, so an order whose amount changed but
        // whose status did not reports equal content.
        return status.name == other.status.name && needHighlight == other.needHighlight
    }

    override fun getChangePayload(
        oldItem: Order,
        newItem: Order
    ): Any? {
        return null
    }

    // Each nullable value is written as an int flag, 0 for null, or 1 followed by the value.
    // Creator.createFromParcel reads in exactly this order, so adding or moving a field here needs
    // the same change there.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayNumber)
        if (store == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            store.writeToParcel(dest, flags)
        }
        status.writeToParcel(dest, flags)
        dest.writeDouble(totalAmount)
        if (modTotalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(modTotalAmount)
        }
        if (deliveryCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(deliveryCost)
        }
        dest.writeString(paymentType)
        if (promoEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promoEmail.writeToParcel(dest, flags)
        }
        dest.writeString(formUrl)
        dest.writeString(deliveryAddress)
        dest.writeInt(sort)
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because version is a var, which Kotlin cannot smart-cast after the
            // null check.
            dest.writeLong(version!!)
        }
        dest.writeInt(if (isDeleted) 1 else 0)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the items so the reader knows how many to read; two items give
            // the sequence 1, 2, item, item.
            dest.writeInt(items.size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(shareLink)
        dest.writeString(sbolbankInvoiceId)
        dest.writeString(merchantLogin)
        dest.writeString(apiKey)
        // writeTypedList writes its own length, and the Creator reads it back with
        // createTypedArrayList.
        dest.writeTypedList(progress)
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner!!.writeToParcel(dest, flags)
        }
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rate!!)
        }
        dest.writeString(chequeUrl)
        dest.writeInt(if (isCertificate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an Order by reading fields in the order writeToParcel wrote them; any mismatch
    // would shift every later read.
    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            val id = parcel.readLong()
            // The !! relies on writeToParcel always writing a non-null displayNumber.
            val displayNumber = parcel.readString()!!
            val store = if (parcel.readInt() != 0) {
                OrderStore.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val status = OrderStatus.CREATOR.createFromParcel(parcel)
            val totalAmount = parcel.readDouble()

            val modTotalAmount = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }

            val deliveryCost = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }

            val paymentType = parcel.readString()
            val promoEmail = if (parcel.readInt() != 0) {
                parcelableCreator<PromoEmail>().createFromParcel(parcel)
            } else {
                null
            }

            val formUrl = parcel.readString()
            val deliveryAddress = parcel.readString()
            val sort = parcel.readInt()

            val version = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            }

            val isDeleted = parcel.readInt() != 0
            val items = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<OrderItem>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<OrderItem>().createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val shareLink = parcel.readString()
            val sbolbankInvoiceId = parcel.readString()
            val merchantLogin = parcel.readString()
            val apiKey = parcel.readString()
            // All constructor fields are read first, then body properties are set inside apply
            // because they are not constructor parameters.
            return Order(
                id,
                displayNumber,
                store,
                status,
                totalAmount,
                modTotalAmount,
                deliveryCost,
                paymentType,
                promoEmail,
                formUrl,
                deliveryAddress,
                sort,
                version,
                isDeleted,
                items,
                shareLink,
                sbolbankInvoiceId,
                merchantLogin,
                apiKey
            ).apply {
                // orEmpty turns a null result into an empty list, matching the non-null progress
                // type.
                progress = parcel.createTypedArrayList(OrderProgress.CREATOR).orEmpty()
                banner = if (parcel.readInt() != 0) OrderBanner.CREATOR.createFromParcel(parcel) else null
                // The second readInt runs only when the flag is nonzero, so a null rate consumes
                // one int and a value consumes two.
                rate = if (parcel.readInt() != 0) parcel.readInt() else null
                chequeUrl = parcel.readString()
                isCertificate = parcel.readInt() != 0
            }
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    // @JvmField exposes CREATOR as a static field, which Parcelable needs for the Android
    // framework to find it.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
