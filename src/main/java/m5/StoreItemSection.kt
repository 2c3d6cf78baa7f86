/*
 * Fills a bottom sheet with the details of one store and wires its buttons to the constructor
 * callbacks. bindStore uses the same visibility rules as the store list rows for the offer badge,
 * brand, logo, delivery date, price and item counts. Each call replaces every click listener, so
 * the sheet always acts on the last store bound. The two item sections get that store's lists only
 * when the mode is selectable; in other modes they are cleared and hidden.
 */
package m5

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.ContextUtils
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import java.util.Locale
import app.checkorder.CheckOrderItemDelegate
import app.checkorder.NotAvailableItemsSection
import app.pin.render.OrderMapFunction
import app.binding2.BottomSheetBinding

class StoreItemSection(val mode: DisplayMode,
                       val availableItemsSection: CheckOrderItemDelegate,
                       val notAvailableItemsSection: NotAvailableItemsSection,
                       val availableCallback: () -> Unit,
                       val storeClickCallback: (OrderCheckResponseStore) -> Unit,
                       val favoriteCallback: (OrderCheckResponseStore) -> Unit,
                       val orderCallback: OrderMapFunction?) {

    fun bindStore(binding: BottomSheetBinding, store: OrderCheckResponseStore) {
        binding.run {
            val showSelect = mode.selectable

            offerApply.run {
                when {
                    store.isOfferApply == true -> {
                        visibility = View.VISIBLE
                        text = root.context.getString(R.string.is_offer_apply)
                        background = ContextCompat.getDrawable(root.context, R.drawable.bg_is_offer_apply)
                    }
                    store.isOfferApply == false -> {
                        visibility = View.VISIBLE
                        text = root.context.getString(R.string.is_offer_not_apply)
                        background = ContextCompat.getDrawable(root.context, R.drawable.bg_is_offer_not_apply)
                    }
                    else -> visibility = View.GONE
                }

            }


            // The close button only calls availableCallback; whatever closing the sheet involves
            // is left to that callback.
            close.setOnClickListener {
                availableCallback.invoke()
            }

            address.text = store.name
            // Only shows the current state. The favorite click below passes the store to
            // favoriteCallback and does not flip isFavorite here.
            favorite.isChecked = store.isFavorite == true

            if (store.storeBrandName.isNullOrEmpty()) {
                brand.visibility = View.GONE
            } else {
                brand.text = store.storeBrandName
                brand.visibility = View.VISIBLE
            }

            if (store.storeBrandLogoUrl.isNullOrEmpty()) {
                brandLogo.visibility = View.GONE
            } else {
                Coil.imageLoader(brandLogo.context).enqueue(
                    ImageRequest.Builder(brandLogo.context)
                        .data(store.storeBrandLogoUrl)
                        .target(brandLogo)
                        .size(
                            ContextUtils.dpToPx(24),
                            ContextUtils.dpToPx(24)
                        )
                        .build()
                )
                brandLogo.visibility = View.VISIBLE
            }

            if (store.distance == null) {
                // INVISIBLE rather than GONE, so the space for the distance stays and the views
                // beside it do not move.
                distance.visibility = View.INVISIBLE
            } else {
                distance.text = store.distanceText
                distance.visibility = View.VISIBLE
            }

            // With no pickup date, deliveryDate shows the "today" label and schedule is hidden.
            // With a date, schedule shows it and deliveryDate is hidden.
            if (store.pickupDate == null) {
                deliveryDate.visibility = View.VISIBLE
                schedule.visibility = View.GONE

                val pickupString = deliveryDate.resources.getString(R.string.able_get_label)

                val label = deliveryDate.resources.getString(R.string.delivery_date_today)

                deliveryDate.text = String.format(pickupString, label)
            } else {
                deliveryDate.visibility = View.GONE
                schedule.visibility = View.VISIBLE
                schedule.text = store.getDeliveryDate(schedule.resources)
            }

            val descriptionTime = store.store.descriptionTime?: store.store.schedule

            // Set even when both times are null, which leaves toggleText empty rather than hidden.
            toggleText.text = descriptionTime

            toggleText.setTextColor(store.store.getTimeColorInt(toggleText.context))

            // Keeps room for two lines of address, so a short name does not make the sheet
            // shorter.
            address.minLines = 2

            select.text = root.context.getString(mode.actionLabel)
            // The check uses availableItems. With zero, select stays in the layout but is not
            // shown, and the price is cleared.
            if (store.availableItems == 0) {
                strokeView.visibility = View.GONE
                count.text = root.context.getString(R.string.label_no_items_avaialble)
                price.text = ""

                select.visibility = View.INVISIBLE
            } else {
                strokeView.visibility = if (showSelect) View.VISIBLE else View.GONE
                select.visibility = View.VISIBLE
                count.text = root.context.getString(R.string.format_items_available).format(
                    store.availableItems, store.totalItems
                )
                // Same text as in the list rows: an amount whose string is 10.5 becomes 10,5, a
                // non-breaking space and the ruble sign.
                price.text = String.format(
                    Locale.getDefault(),
                    "%s\u00A0₽",
                    store.amount.toString().replace(".", ",")
                )
            }

            // This runs outside the availability check, so a crossed-out price is shown even when
            // no items are available.
            if (store.amountCrossed != null) {
                priceCrossed.text = String.format(
                    Locale.getDefault(),
                    "%s\u00A0₽",
                    store.amountCrossed.toString().replace(".", ",")
                )
                priceCrossed.visibility = View.VISIBLE
            } else {
                priceCrossed.visibility = View.GONE
            }

            if (showSelect) {
                notAvailableItemsSection.submitList(store.notAvailableItemsList, null)
                notAvailableItemsSection.setShown(store.notAvailableItemsList.isNotEmpty(), false)
                availableItemsSection.submitList(store.availableItemsList, null)
                availableItemsSection.setShown(store.isExpanded, false)
                seeStoreAvailability.visibility = if (store.notAvailableItemsList.isNotEmpty()) View.VISIBLE else View.GONE
                // orderCallback may be null, and then taps on the price or the select button do
                // nothing. The price tap is removed in non-selectable mode, but select keeps
                // calling orderCallback in every mode.
                priceLayout.setOnClickListener {
                    orderCallback?.invoke(store)
                }
                seeStoreAvailability.setOnClickListener {
                    storeClickCallback.invoke(store)
                }
            } else {
                // Null lists empty both item sections, so a sheet that showed a selectable store
                // keeps none of its items in another mode.
                availableItemsSection.submitList(null, null)
                availableItemsSection.setShown(false, false)
                notAvailableItemsSection.submitList(null, null)
                notAvailableItemsSection.setShown(false, false)
                seeStoreAvailability.visibility = View.GONE
                priceLayout.setOnClickListener(null)
            }

            favorite.setOnClickListener {
                favoriteCallback.invoke(store)
            }

            select.setOnClickListener {
                orderCallback?.invoke(store)
            }



        }
    }

}
