/*
 * Binds product rows of the cart and turns taps on them into events on read-only shared flows.
 * Each tappable view carries its ItemCartViewHolder as tag, which onClick uses to find the adapter
 * position and the Item there. Quantity taps change that Item in place, set its event, emit the
 * same object and refresh the row's badge through the holder without a rebind. bindViewHolder
 * resets and fills the row's views from the Item and reports the card to analytics.
 */
package app.camera

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.UiUtils
import app.ui.populateLayoutWithDefaults

import coil.load

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item

import app.section.BannerSection
import app.section.DiffableItem

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ItemCartSection : BannerSection(), View.OnClickListener {

    /**
     * Screen name passed to AnUtils.showProductCard on every bind.
     */
    val analyticsScreen = "ItemsCart"

    /**
     * Each private flow below is paired with a read-only view; with one buffer slot tryEmit never
     * suspends the click handler, and an event arriving while the slot is still full is dropped.
     */
    private val defaultClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val defaultClickFlow = defaultClicks.asSharedFlow()

    private val quantityChanges = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val quantityChangeFlow = quantityChanges.asSharedFlow()

    private val favoriteClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val favoriteClickFlow = favoriteClicks.asSharedFlow()

    private val limitReached = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val limitReachedFlow = limitReached.asSharedFlow()

    private val notifyClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val notifyClickFlow = notifyClicks.asSharedFlow()

    private val recipeClicks = MutableSharedFlow<Pair<View, String>>(extraBufferCapacity = 1)

    val recipeClickFlow = recipeClicks.asSharedFlow()

    /**
     * Expiration-mark taps as CartFragment's expirationTooltips reads them (the mark and the item's
     * expiration date; CartDependencyProvider case 3). This row binds its sticker without a click
     * listener, so none are sent.
     */
    val pagingFlow = MutableSharedFlow<Pair<View, Long>>(extraBufferCapacity = 1).asSharedFlow()

    /**
     * Passed to populateLayoutWithDefaults in every bind.
     */
    val showPromoExpiration = true

    /**
     * When true, items with a null or empty promoPeriod get their price string in the special
     * form; read at bind time, so a change affects rows bound afterwards.
     */
    var showPromoPeriod = false

    override fun createViewHolder(viewType: Int, view: View) = ItemCartViewHolder(view, this)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_item_cart

    /**
     * Synchronized on the section, so two handlers never change an Item's quantity at the same
     * time.
     */
    @Synchronized
    override fun onClick(v: View) {
        if (v.tag is ItemCartViewHolder) {
            val holder = v.tag as ItemCartViewHolder
            val position = holder.bindingAdapterPosition
            // A row being removed or not yet laid out has no position, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val item = getItem(position) as Item
            when (v.id) {
                // Taps on these ids emit nothing instead of falling through to defaultClicks.
                R.id.value, R.id.numberPicker -> {}
                R.id.minus -> {
                    // Example: quantity 1 becomes 0 and sends REMOVE; quantity 3 becomes 2 and
                    // sends DEC.
                    item.quantityInCart -= 1
                    item.event = if (item.quantityInCart == 0) Item.Event.REMOVE else Item.Event.DEC
                    quantityChanges.tryEmit(item)
                    holder.updatePrice(item)
                }
                R.id.plus -> {
                    // Example: with limitValue 5 and quantity 5, 6 > 5, so limitReached fires and
                    // the quantity stays 5; the badge is refreshed either way.
                    if (item.quantityInCart + 1 > item.limitValue) {
                        limitReached.tryEmit(item)
                    } else {
                        item.quantityInCart += 1
                        item.event = Item.Event.INC
                        quantityChanges.tryEmit(item)
                    }
                    holder.updatePrice(item)
                }
                R.id.ic_recipe -> {
                    val context = v.context
                    // The title depends on isSpecial; the tapped view is sent along with it.
                    val title = if (item.isSpecial) context.getString(R.string.text_recipe_special_short) else context.getString(R.string.text_recipe)
                    recipeClicks.tryEmit(v to title)
                }
                R.id.favorite -> favoriteClicks.tryEmit(item)
                R.id.buy -> {
                    // Buy sets the quantity to exactly 1, whatever it was before.
                    item.quantityInCart = 1
                    item.event = Item.Event.BUY
                    quantityChanges.tryEmit(item)
                    holder.updatePrice(item)
                }
                R.id.notify -> notifyClicks.tryEmit(item)
                else -> defaultClicks.tryEmit(item)
            }
        }
    }

    /**
     * payloads are ignored, so partial updates redo the full bind.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, diffItem: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder as ItemCartViewHolder
        val item = diffItem as Item
        with(holder.viewBinding) {
            productNameView.text = item.name
            brandNameView.text = item.brandName
            favoriteButton.isChecked = item.isFavorite
            iconView.load(item.imageUrl) {
                placeholder(R.drawable.placeholder_card)
                error(R.drawable.placeholder_card)
            }
            // Hidden first so a recycled row keeps none of its previous item's state; zooView is
            // set again below.
            recipeView.visibility = View.GONE
            exclusiveView.visibility = View.GONE
            contractorIcon.visibility = View.GONE
            recipeIcon.visibility = View.GONE
            zooView.visibility = View.GONE
            populateLayoutWithDefaults(stickerContainer, item, listOf(StickerType.HIT, StickerType.BENEFIT,
                    StickerType.OFFER, StickerType.ACCESSIBLE_PRICE, StickerType.NEW, StickerType.GIFT),
                    StickerLayoutType.REGULAR_TEXT_EXPIRATION, showPromoExpiration)
            // The sticker block shows only when population added at least one child.
            stickerView.visibility = if (stickerContainer.childCount != 0) View.VISIBLE else View.GONE
            // A null bonus counts as 0.0, so the bonus shows only for a positive value on an
            // available item.
            val bonus = item.bonuses ?: 0.0
            if (bonus > 0.0 && item.isAvailable()) {
                bonusGroup.visibility = View.VISIBLE
                bonusView.text = UiUtils.formatNumber(bonus, bonusView.context, R.string.format_plus)
            } else {
                bonusGroup.visibility = View.GONE
            }
            if (item.storesQuantity > 0) {
                storeCountView.visibility = View.VISIBLE
                storeCountView.text = item.getStoresQuantityText(holder.itemView.context)
            } else {
                storeCountView.visibility = View.GONE
            }
            if (item.isCourierDelivery) {
                courierIcon.visibility = View.VISIBLE
            } else {
                courierIcon.visibility = View.GONE
            }
            if (item.isZoo) {
                zooView.visibility = View.VISIBLE
            } else {
                zooView.visibility = View.GONE
            }
            if (item.isAvailable()) {
                UiUtils.updateCartBadge(numberPicker, valueInput, buyButton, item)
                // Gift items can't be increased from the row.
                plusButton.isEnabled = !item.isGift
                currentPriceView.visibility = View.VISIBLE
                // Example: showPromoPeriod true with promoPeriod null or empty gives true; any
                // other combination gives false.
                val specialPrice = showPromoPeriod && item.promoPeriod.isNullOrEmpty()
                currentPriceView.text = item.getPriceString(currentPriceView.context, specialPrice)
                // The crossed price and its line show only when priceCrossed is set.
                if (item.priceCrossed != null) {
                    oldPriceView.text = item.getCrossedPriceString(currentPriceView.context)
                    oldPriceView.visibility = View.VISIBLE
                    productCrossLine.visibility = View.VISIBLE
                } else {
                    oldPriceView.visibility = View.GONE
                    productCrossLine.visibility = View.GONE
                }
                notifyButton.visibility = View.GONE
                notifyView.visibility = View.GONE
            } else {
                oldPriceView.visibility = View.GONE
                productCrossLine.visibility = View.GONE
                currentPriceView.visibility = View.GONE
                notifyView.visibility = View.VISIBLE
                // Text, bell icon and text color switch between the subscribed and unsubscribed
                // look according to isNotify.
                if (item.isNotify) {
                    notifyView.text = notifyView.context.getString(R.string.text_remove_from_notice_list)
                    notifyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                    notifyView.setTextColor(ContextCompat.getColor(notifyView.context, R.color.black_text_color))
                } else {
                    notifyView.text = notifyView.context.getString(R.string.text_notify_on_arrival_list)
                    notifyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                    notifyView.setTextColor(ContextCompat.getColor(notifyView.context, R.color.contrast_text_color))
                }
                notifyButton.visibility = View.VISIBLE
                numberPicker.visibility = View.GONE
                buyButton.visibility = View.GONE
            }
        }
        // Runs on every bind, including rebinds of the same item.
        AnUtils.showProductCard(holder.itemView.context, item, analyticsScreen)
    }
}
