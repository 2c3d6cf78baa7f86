/*
 * Holds one store's entry in an order check response, filled by Gson from the serialized names:
 * price totals, item counts, the store and item groups with their own pickup dates. Many
 * properties read or write straight through to the wrapped Store, so setting them changes that
 * shared object. The item getters first mark each item's isFromDelivery from its group's
 * pickupDate using UiUtils.isDifferentDay, then flatten the groups. The delivery and today sums
 * read through items, so they see freshly set flags. The class is also a diffable row, a map item
 * and a Parcelable whose write order CREATOR reads back field by field.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import app.pin.MapItem
import app.section.DiffableItem
import app.ui.UiUtils
import com.cyroren.pz.R
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import ru.alneria.sdk.coordinates.GeoPoint

data class OrderCheckResponseStore(

	@SerializedName("amount") val amount: Double,

	@SerializedName("amount_crossed") val amountCrossed: Double?,

	@SerializedName("available_items") var availableItems: Int,

	@SerializedName("available_items_delivery") var availableItemsDelivery: Int,

	@SerializedName("total_items") val totalItems: Int,

	@SerializedName("pickup_date") val pickupDate: Long?,

	@SerializedName("store") val store: Store,

	@SerializedName("ordering_alert_msg") val orderingAlertMsg: String?,

	@SerializedName("items_list") val itemsList: List<OrderCheckResponseItemList>,

	@SerializedName("is_offer_apply") val isOfferApply: Boolean?,

	@SerializedName("distance") val distance: Double?,

	var isExpanded: Boolean = false,
) : DiffableItem<OrderCheckResponseStore>, MapItem, Parcelable {

	/**
	 * Set only from JSON or when unparcelling, since it is not a constructor parameter.
	 */
	@SerializedName("amount_max_bonuses") var amountMaxBonuses: Int = 0
		private set

	/**
	 * Counts items available now plus those available for delivery, e.g. 3 + 2 gives 5.
	 */
	val commonAvailableItems: Int
		get() = availableItems + availableItemsDelivery

	fun getAmountText(context: Context): CharSequence {
		return UiUtils.formatPrice(amount, context)
	}

	fun getShortCountText(context: Context): CharSequence {
		return "" + context.getString(R.string.format_count_of_count, availableItems, totalItems)
	}

	/**
	 * Compares only availableItems with totalItems and leaves availableItemsDelivery out.
	 */
	val isFull: Boolean get() = availableItems == totalItems

	var isCashless: Boolean
		get() = store.isCashless
		set(value) {
			store.isCashless = value
		}

	var isFavorite: Boolean
		get() = store.isFavorite
		set(value) {
			store.isFavorite = value
		}

	val storeBrandLogoUrl: String? get() = store.brandLogoUrl

	val storeBrandName: String? get() = store.brandName

	val storeId: Long get() = store.id

	/**
	 * True for an empty item list. Otherwise false as soon as any nested item's availableItems
	 * differs from its totalItems.
	 */
	val isAllAvailable: Boolean
		get() {
			itemsList.map { it.items }.flatten().apply {
				if (isNotEmpty()) {
					forEach {
						if (it.availableItems != it.totalItems) {
							return false
						}
					}
				}
			}
			return true
		}

	/**
	 * Reads through items, so the delivery flags are recomputed before the check.
	 */
	val isHasDelivery: Boolean get() = items.any { it.isFromDelivery }

	/**
	 * Sums the amount of items whose group pickup falls on a different day. amountTodayItems sums
	 * the rest, so the two add up to amountItems.
	 */
	val amountDeliveryItems: Double
		get() {
			var deliveryAmount = 0.0
			items.filter { it.isFromDelivery }.forEach {
				deliveryAmount += it.amount
			}
			return deliveryAmount
		}

	val amountTodayItems: Double
		get() {
			var todayItemsPrice = 0.0
			items.filter { !it.isFromDelivery }.forEach {
				todayItemsPrice += it.amount
			}
			return todayItemsPrice
		}

	var lat: Double
		get() = store.latitude
		set(value) {
			store.latitude = value
		}

	var lon: Double
		get() = store.longitude
		set(value) {
			store.longitude = value
		}

	var name: String
		get() = store.name
		set(value) {
			store.name = value
		}

	var phone: String?
		get() = store.phone
		set(value) {
			store.phone = value
		}

	val schedule: String? get() = store.schedule

	/**
	 * Sums the nested item amounts and does not read the top-level amount field.
	 */
	val amountItems: Double
		get() {
			var amount = 0.0
			itemsList.map { it.items }.flatten().forEach{
				amount += it.amount
			}
			return amount
		}


	/**
	 * Returns null unless both coordinates are strictly positive, so a store at latitude 0.0 or
	 * with a negative longitude gets no point.
	 */
	override val point: GeoPoint? get() = if (store.latitude > 0.0 && store.longitude > 0.0) {
		GeoPoint(
			store.latitude,
			store.longitude
		)
	} else {
		null
	}

	/**
	 * pickupDate is in seconds and is scaled to milliseconds for Calendar. The year is shown only
	 * when that date falls outside the current year. Returns null when pickupDate is null.
	 */
	fun getDeliveryDate(resources: Resources): String? {
		return pickupDate?.let {
			val currentYear = Calendar.getInstance().get(Calendar.YEAR)
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = it * 1000
			val format = if (calendar.get(Calendar.YEAR) == currentYear) {
				SimpleDateFormat("dd MMMM", Locale.getDefault())
			} else {
				SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
			}
			String.format(resources.getString(R.string.format_store_choose_short_new),
				format.format(calendar.time))
		}
	}

	// Kilometres with three decimals above 1 km, otherwise rounded metres
	val distanceText: String?
		get() {

			// For distance 1.5 this gives "1.500 км". For 0.25 it gives "250 м". Exactly 1 is not
			// above 1, so it gives "1000 м". The decimal separator follows the default locale.
			distance?.let {
				return when {
					it > 1 -> {
						String.format(Locale.getDefault(), "%.3f км", distance)
					}
					else -> {
						String.format(Locale.getDefault(), "%d м", (it * 1000).roundToInt())
					}
				}

			}
			return null
		}

	override val id: Long get() = storeId

	/**
	 * Rows match by store id alone.
	 */
	override fun areItemsTheSame(other: OrderCheckResponseStore): Boolean = store.id == other.store.id

	/**
	 * Always reports changed contents, so a matched row is never treated as identical.
	 */
	override fun areContentsTheSame(other: OrderCheckResponseStore): Boolean = false

	override fun getChangePayload(oldItem: OrderCheckResponseStore, newItem: OrderCheckResponseStore): Any? = null

	/**
	 * Each call rewrites isFromDelivery on every item, even those filtered out here.
	 */
	val availableItemsList: List<OrderCheckResponseItem>
		get() {
			itemsList.forEach { cl ->
				cl.items.forEach{
					it.isFromDelivery =  UiUtils.isDifferentDay(cl.pickupDate)
				}
			}
			val availableItems = itemsList.map {
				it.items.filter { item -> item.available }
			}.flatten()
			return availableItems
		}


	val notAvailableItemsList: List<OrderCheckResponseItem>
		get() {
			itemsList.forEach { cl ->
				cl.items.forEach{
					it.isFromDelivery =  UiUtils.isDifferentDay(cl.pickupDate)
				}
			}
			val notAvailableItems = itemsList.map {
				it.items.filter { item -> !item.available }
			}.flatten()
			return notAvailableItems
		}

	val items: List<OrderCheckResponseItem>
		get() {
			itemsList.forEach { cl ->
				cl.items.forEach{
					it.isFromDelivery =  UiUtils.isDifferentDay(cl.pickupDate)
				}
			}
			return itemsList.map {
				it.items
			}.flatten()
		}

	/**
	 * Does not touch the delivery flags, only collects ids in group order.
	 */
	val idsItems: List<Long>
		get() {
			return itemsList.map {
				it.items
			}.flatten().map{
				it.id
			}.toList()
		}

	val nonZeroItems: List<OrderCheckResponseItem>
		get() {
			val nonZeroAmount = itemsList.map {
				it.items.filter { item -> item.available }
			}.flatten()
			return nonZeroAmount
		}

	override fun describeContents() = 0

	/**
	 * The field order and the 0/1 presence ints before nullable values must match createFromParcel
	 * exactly. Any change on one side must be mirrored on the other.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(amount)
		if (amountCrossed == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(amountCrossed)
		}
		parcel.writeInt(availableItems)
		parcel.writeInt(availableItemsDelivery)
		parcel.writeInt(totalItems)
		if (pickupDate == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(pickupDate)
		}
		// Store writes its own fields here, and Store.CREATOR reads them back at the same
		// position.
		store.writeToParcel(parcel, flags)
		parcel.writeString(orderingAlertMsg)
		// The group count comes first so the reader knows how many groups to rebuild.
		parcel.writeInt(itemsList.size)
		for (i in itemsList) {
			i.writeToParcel(parcel, flags)
		}
		if (isOfferApply == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A non-null Boolean takes two ints: presence, then its value.
			parcel.writeInt(if (isOfferApply) 1 else 0)
		}
		if (distance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(distance)
		}
		parcel.writeInt(if (isExpanded) 1 else 0)
		// Written last because it is restored after construction.
		parcel.writeInt(amountMaxBonuses)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderCheckResponseStore> = object: Parcelable.Creator<OrderCheckResponseStore> {
		override fun createFromParcel(source: Parcel): OrderCheckResponseStore {
			val amount = source.readDouble()
			val amountCrossed = if (source.readInt() == 0) null else source.readDouble()
			val availableItems = source.readInt()
			val availableItemsDelivery = source.readInt()
			val totalItems = source.readInt()
			val pickupDate = if (source.readInt() == 0) null else source.readLong()
			val store = Store.CREATOR.createFromParcel(source)
			val orderingAlertMsg = source.readString()
			val size = source.readInt()
			val itemsList = ArrayList<OrderCheckResponseItemList>(size)
			for (i in 0 until size) {
				itemsList.add(OrderCheckResponseItemList.CREATOR.createFromParcel(source))
			}
			val isOfferApply = if (source.readInt() == 0) null else source.readInt() != 0
			val distance = if (source.readInt() == 0) null else source.readDouble()
			val isExpanded = source.readInt() != 0
			val maxBonuses = source.readInt()
			return OrderCheckResponseStore(amount, amountCrossed, availableItems, availableItemsDelivery,
				totalItems, pickupDate, store, orderingAlertMsg, itemsList, isOfferApply, distance, isExpanded).apply {
				amountMaxBonuses = maxBonuses
			}
		}

		// Required by Parcelable.Creator for array unparcelling, and its slots start as null.
		override fun newArray(size: Int) = arrayOfNulls<OrderCheckResponseStore?>(size)
		}
	}
}
