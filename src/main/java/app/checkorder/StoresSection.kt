/*
 * Turns each store from an order check into a recycler row, and turns taps on that row into events
 * on four shared flows: select, favorite, availability and map. A tap reaches onClick through the
 * view's tag, which must hold the row's CheckOrderStoreViewHolder. onClick then finds the store by
 * adapter position and either emits it or changes the store in place (favorite, expanded).
 * bindViewHolder reads that same store state back, so a later rebind shows what the click set. The
 * DisplayMode passed in decides whether item lists, availability and expand/collapse are active at
 * all.
 */
package app.checkorder

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ContextUtils
import app.ui.UiUtils
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import m5.DisplayMode
import app.section.BannerSection
import app.section.DiffableItem

class StoresSection(val mode: DisplayMode) : BannerSection(), View.OnClickListener {

    /**
     * Each flow has one slot of extra buffer, so tryEmit from the click handler never suspends.
     * With no collector the event is dropped. If a collector has not yet taken the buffered event,
     * a second tryEmit returns false and that click is lost.
     */
    val selectEvents = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)
    val selectFlow = selectEvents.asSharedFlow()
    val favoriteEvents = MutableSharedFlow<FavoriteStore>(extraBufferCapacity = 1)
    val favoriteFlow = favoriteEvents.asSharedFlow()
    val availabilityEvents = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)
    val availabilityFlow = availabilityEvents.asSharedFlow()
    val mapEvents = MutableSharedFlow<OrderCheckResponseStore>(extraBufferCapacity = 1)
    val mapFlow = mapEvents.asSharedFlow()

    override fun createViewHolder(
        layoutRes: Int,
        itemView: View
    ): RecyclerView.ViewHolder {
        return CheckOrderStoreViewHolder(itemView, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.check_order_store
    }

    /**
     * Taps on views whose tag is not a CheckOrderStoreViewHolder are ignored, as are taps on a
     * holder with no adapter position, which happens while its row is being removed or has not
     * been laid out yet.
     */
    override fun onClick(v: View) {
        val viewHolder = v.tag
        if (viewHolder is CheckOrderStoreViewHolder) {
            val checkOrderStoreViewHolder = v.tag as CheckOrderStoreViewHolder
            val adapterPosition = checkOrderStoreViewHolder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val checkOrderStore = getItem(adapterPosition) as OrderCheckResponseStore
                when (v.id) {
                    R.id.select -> {
                        selectEvents.tryEmit(checkOrderStore)
                    }
                    R.id.favorite -> {
                        // Null and false both become true, and true becomes false, so a store
                        // whose favorite state is unknown is marked favorite on the first tap. The
                        // store is changed in place, so a later payload bind shows the new state.
                        checkOrderStore.isFavorite = (checkOrderStore.isFavorite != true)
                        val favoriteStore = FavoriteStore(
                            checkOrderStore.storeId,
                            checkOrderStore.name,
                            checkOrderStore.isFavorite == true
                        )
                        favoriteEvents.tryEmit(favoriteStore)
                    }
                    R.id.seeStoreAvailability -> {
                        // Availability and expand/collapse do nothing when the mode is not
                        // selectable; bindViewHolder also keeps the item lists empty in that mode.
                        if (mode.selectable) {
                            availabilityEvents.tryEmit(checkOrderStore)
                        }
                    }
                    R.id.toggleView -> {
                        if (mode.selectable) {
                            // Flips the flag on the store and shows or hides the item list right
                            // away, without a rebind. A later full bind restores the same state
                            // from isExpanded.
                            with(checkOrderStore) { isExpanded = !isExpanded }
                            checkOrderStoreViewHolder.itemAdapter.setShown(checkOrderStore.isExpanded, false)
                        }
                    }
                    // The distance text and the map button lead to the same map event.
                    R.id.distance, R.id.showOnMap -> {
                        mapEvents.tryEmit(checkOrderStore)
                    }
                }
            }
        }
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>?
    ) {
        // Both casts throw if the section is given another holder or item type; createViewHolder
        // always builds CheckOrderStoreViewHolder.
        viewHolder as CheckOrderStoreViewHolder
        item as OrderCheckResponseStore


        val itemAdapter = viewHolder.itemAdapter
        val storeHeaderAdapter = viewHolder.headerAdapter
        val mode = mode
        val showSelect = mode.selectable

        with(viewHolder.viewBinding) {
            // Set before the payload check so that both partial and full binds update the favorite
            // checkbox.
            favorite.isChecked = item.isFavorite == true
            // A payload update only refreshes the favorite state
            if (!payloads.isNullOrEmpty()) {
                // Leaves only the with block, but that block is the whole rest of the method, so a
                // payload bind stops here.
                return@with
            }
            val context = rootLayout.context

            offerApply.run {
                // The offer flag has three states: true and false each show their own text and
                // background, and null hides the badge.
                when {
                    item.isOfferApply == true -> {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.is_offer_apply)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_is_offer_apply)
                    }
                    item.isOfferApply == false -> {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.is_offer_not_apply)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_is_offer_not_apply)
                    }
                    else -> visibility = View.GONE
                }

            }


            title.text = item.name

            if (item.storeBrandName.isNullOrEmpty()) {
                brand.visibility = View.GONE
            } else {
                brand.text = item.storeBrandName
                brand.visibility = View.VISIBLE
            }

            if (item.storeBrandLogoUrl.isNullOrEmpty()) {
                brandLogo.visibility = View.GONE
            } else {
                // Coil loads the logo on its own and puts it into brandLogo when done, decoded at
                // 24 dp square.
                Coil.imageLoader(brandLogo.context).enqueue(
                    ImageRequest.Builder(brandLogo.context)
                        .data(item.storeBrandLogoUrl)
                        .target(brandLogo)
                        .size(
                            ContextUtils.dpToPx(24),
                            ContextUtils.dpToPx(24)
                        )
                        .build()
                )
                brandLogo.visibility = View.VISIBLE
            }

            if (item.distance == null) {
                distance.visibility = View.GONE
            } else {
                distance.text = item.distanceText
                distance.visibility = View.VISIBLE
            }

            // Only coordinates of exactly 0.0, 0.0 hide the icon; any other pair, even one with a
            // single zero, shows it.
            locationIcon.visibility = if (item.lat == 0.0 && item.lon == 0.0) View.GONE else View.VISIBLE

            // With no pickup date, the row shows the able_get_label format filled with the "today"
            // string in place of a delivery date.
            if (item.pickupDate == null) {
                pickupLabel.visibility = View.VISIBLE
                deliveryDate.visibility = View.GONE

                val pickupString = pickupLabel.resources.getString(R.string.able_get_label)

                val label = pickupLabel.resources.getString(R.string.delivery_date_today)

                pickupLabel.text = String.format(pickupString, label)
            } else {
                pickupLabel.visibility = View.GONE
                deliveryDate.visibility = View.VISIBLE
                deliveryDate.text = item.getDeliveryDate(deliveryDate.resources)
            }

            // descriptionTime wins when it is not null; schedule is used only as a fallback, and
            // the view is hidden when both are empty.
            val descriptionTime = item.store.descriptionTime ?: item.store.schedule

            if (descriptionTime.isNullOrEmpty()) {
                schedule.visibility = View.GONE
            } else {
                schedule.text = descriptionTime
                schedule.visibility = View.VISIBLE
            }

            schedule.setTextColor(item.store.getTimeColorInt(rootLayout.context))
            select.let {
                it.text = rootLayout.context.getString(mode.actionLabel)
                // With zero common items, the price is cleared and the select button is made
                // INVISIBLE rather than GONE, so it still holds its space in the layout.
                if (item.commonAvailableItems == 0) {
                    itemsText.text = rootLayout.context.getString(R.string.label_no_items_avaialble)
                    itemsDivider.visibility = View.GONE
                    price.text = ""
                    priceCrossed.visibility = View.GONE

                    it.visibility = View.INVISIBLE
                } else {
                    itemsDivider.visibility = if (showSelect) View.VISIBLE else View.GONE
                    it.visibility = View.VISIBLE
                    itemsText.text = context.getString(R.string.format_items_available).format(
                        item.availableItems, item.totalItems
                    )
                    // The decimal comma comes from replace, not from the locale, since %s does not
                    // localize a string. An amount whose string is 199.5 is shown as 199,5, a
                    // non-breaking space and the ruble sign.
                    price.text = String.format(
                        Locale.getDefault(),
                        "%s\u00A0₽",
                        item.amount.toString().replace(".", ",")
                    )

                    if (item.amountCrossed != null) {
                        priceCrossed.text = String.format(
                            Locale.getDefault(),
                            "%s\u00A0₽",
                            item.amountCrossed.toString().replace(".", ",")
                        )
                        priceCrossed.visibility = View.VISIBLE
                    } else {
                        priceCrossed.visibility = View.GONE
                    }

                    // Chain showOnMap, distance and brand to the start of the select button
                    val set = ConstraintSet()
                    // Copies the layout's current constraints so that only the three links below
                    // change when applied.
                    set.clone(contentLayout)

                    set.connect(
                        R.id.showOnMap,
                        ConstraintSet.END,
                        R.id.select,
                        ConstraintSet.START,
                        UiUtils.getDensityUnit(contentLayout.context)
                    )
                    // Clearing the start side leaves showOnMap held only by its end, so it stays
                    // next to select whatever width it has. Distance is treated the same way
                    // below.
                    set.clear(R.id.showOnMap, ConstraintSet.START)

                    set.connect(
                        R.id.distance,
                        ConstraintSet.END,
                        R.id.showOnMap,
                        ConstraintSet.START,
                        UiUtils.getDensityUnit(contentLayout.context)
                    )
                    set.clear(R.id.distance, ConstraintSet.START)

                    set.connect(
                        R.id.brand,
                        ConstraintSet.END,
                        R.id.distance,
                        ConstraintSet.START,
                        UiUtils.getDensityUnit(contentLayout.context)
                    )

                    // Runs only when items are available; the no-items branch does not change
                    // these constraints.
                    set.applyTo(contentLayout)
                }
            }

            if (showSelect) {
                // In selectable mode the header adapter shows the unavailable items whenever there
                // are any, and the item adapter follows the store's isExpanded flag set by
                // toggleView.
                storeHeaderAdapter.submitList(item.notAvailableItemsList, null)
                storeHeaderAdapter.setShown(item.notAvailableItemsList.isNotEmpty(), false)
                itemAdapter.submitList(item.availableItemsList, null)
                itemAdapter.setShown(item.isExpanded, false)
                itemsContainer.visibility = if (item.notAvailableItemsList.isNotEmpty()) View.VISIBLE else View.GONE
            } else {
                // Passing null lists empties both adapters, so in non-selectable mode a recycled
                // row keeps no items from an earlier store.
                storeHeaderAdapter.submitList(null, null)
                storeHeaderAdapter.setShown(false, false)
                itemAdapter.submitList(null, null)
                itemAdapter.setShown(false, false)
                itemsContainer.visibility = View.GONE
            }
        }
    }

}
