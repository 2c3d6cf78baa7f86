/*
 * Holds a delivery cost quote for an order, read from JSON: totals, priced items, courier id and
 * the accepted payment types. It is parcelled by hand: writeToParcel and createFromParcel must
 * walk the fields in the same order, with each list written as its size followed by its elements.
 * itemsList turns the available items into one titled section stamped with today's date.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class OrderDeliveryCost(

    @SerializedName("delivery_cost")
    var deliveryCost: Double = 0.0,

    @SerializedName("items")
    var items: List<OrderCheckResponseItem>,

    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("crossed_amount")
    var crossedAmount: Double = 0.0,

    @SerializedName("amount_max_bonuses")
    val amountMaxBonuses: Double = 0.0,

    @SerializedName("economy")
    var economy: Double = 0.0,

    @SerializedName("delivery_courier_id")
    var deliveryCourierId: Long = 0L,

    @SerializedName("pay_types")
    val paymentTypes: List<PaymentType>

) : Parcelable {


    /**
     * Sums amount over every item, unavailable ones included; an empty list gives 0.0.
     */
    fun getAmountItems(): Double {
        var amountItems = 0.0
        for (item in items) {
            amountItems += item.amount
        }
        return amountItems
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is deliveryCost, item count, items, amount, crossedAmount, amountMaxBonuses,
     * economy, deliveryCourierId, payment type count, then the payment types; reordering any step
     * breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(deliveryCost)
        val currentListItems : List<OrderCheckResponseItem> = this.items
        dest.writeInt(currentListItems.size)
        for (item : OrderCheckResponseItem in currentListItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeDouble(amount)
        dest.writeDouble(crossedAmount)
        dest.writeDouble(amountMaxBonuses)
        dest.writeDouble(economy)
        dest.writeLong(deliveryCourierId)

        val currentListPay : List<PaymentType> = this.paymentTypes
        dest.writeInt(currentListPay.size)
        for (item : PaymentType in currentListPay) {
            item.writeToParcel(dest, flags)
        }

    }

    /**
     * Recomputed on every access, so the filter and the timestamp reflect the moment of the call.
     */
    val itemsList: List<OrderCheckResponseItemList> get() {
        val currentList: MutableList<OrderCheckResponseItem> = ArrayList()
        for (item in items) {
            if (item.available)
                currentList.add(item)
        }
        // today's midnight in seconds, shifted by the default time zone's raw offset
        val ts = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = ts
        // This sets the hour of day, minute and second to zero; milliseconds stay, but the later
        // division by 1000 drops them.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] = 0
        // Int divided by Long gives the offset in seconds. For UTC+3, 10800000 ms becomes 10800 s,
        // and local midnight (21:00 UTC the day before) plus 10800 s reads as 00:00 UTC of the
        // local date. Daylight saving is not included.
        val rawOffset = TimeZone.getDefault().rawOffset / 1000.toLong()
        return listOf(OrderCheckResponseItemList("Список товаров", calendar.time.time / 1000 + rawOffset, currentList))
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryCost> {

        override fun createFromParcel(source: Parcel): OrderDeliveryCost {
            return OrderDeliveryCost(
                    source.readDouble(),
                    List(source.readInt()) { OrderCheckResponseItem.CREATOR.createFromParcel(source) },
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readLong(),
                    List(source.readInt()) { parcelableCreator<PaymentType>().createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryCost?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the first payment type, or null when the list is empty.
     */
    fun getDefaultPayType(): PaymentType? =  if (paymentTypes.isNullOrEmpty()) null else paymentTypes[0]
}
