/*
 * Binds paged search results to two row layouts, a product row and an offer row, and turns taps on
 * their child views into events on shared flows for the screen to collect. onClick finds the
 * tapped row through the view tag and reads the wrapped entry at its bound position. For cart
 * buttons it changes the entry's quantity and event in place, rebinds the quantity views and emits
 * the entry. getLayoutId picks the layout from the entry type, and createViewHolder builds the
 * matching holder with the enabled flag and this adapter as click listener. resetQuantities and
 * updateItem patch entries found by id in the current snapshot and request a payload rebind, which
 * bindViewHolder uses to skip the full redraw.
 */
package app.ui.search

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchOffer
import com.cyroren.pz.valueobject.SearchResponseWrapper
import app.ui.cart.ImageCarouselAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transformLatest
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.storage.AppUtils
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayout
import app.ui.UiUtils
import app.ui.UiUtils.Companion.formatNumber

/**
 * source is passed to the product card analytics call each time a product row is bound.
 */
class SearchResultsAdapter(val source: String) : BasePagingAdapter(), View.OnClickListener {

    /**
     * Each event flow keeps a buffer of one, so tryEmit from the click handler never suspends. If
     * the buffer is full, tryEmit returns false and the event is dropped. With no collector, the
     * event is simply lost.
     */
    val itemClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val itemClickEvents = itemClicks.asSharedFlow()

    val cartChanges = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val cartChangeEvents = cartChanges.asSharedFlow()

    val offerCartChanges = MutableSharedFlow<SearchOffer>(extraBufferCapacity = 1)

    /**
     * transformLatest re-emits each offer change. If a new change arrives while the downstream
     * emit for the previous one is still suspended, that earlier emission is cancelled. Unlike the
     * other event properties, this is a cold flow, so each collector gets its own transform.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val offerCartChangeEvents = offerCartChanges.transformLatest { emit(it) }

    val favoriteClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val favoriteEvents = favoriteClicks.asSharedFlow()

    val limitReached = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val limitEvents = limitReached.asSharedFlow()

    val notifyClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val notifyEvents = notifyClicks.asSharedFlow()

    val recipeClicks = MutableSharedFlow<Pair<View, String>>(extraBufferCapacity = 1)
    val recipeEvents = recipeClicks.asSharedFlow()

    val expirationClicks = MutableSharedFlow<Pair<View, Long?>>(extraBufferCapacity = 1)
    val expirationEvents = expirationClicks.asSharedFlow()

    /**
     * Passed to each holder at creation; this adapter reads it nowhere else.
     */
    var enabled = false

    // region click listener
    override fun onClick(v: View) {
        // The whole handler runs under the adapter's monitor, so two onClick calls on the same
        // adapter cannot interleave their in-place quantity changes.
        synchronized(this) {
            // The holder is found through the clicked view's tag, so this branch only runs for
            // views whose tag is their ItemViewHolder.
            if (v.tag is ItemViewHolder) {
                val vh = (v.tag as ItemViewHolder)
                val adapterPosition = vh.bindingAdapterPosition
                // NO_POSITION means the row is not currently bound to a position, for example
                // while it is being removed; the click is ignored then.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                val item = (getItem(adapterPosition) as SearchResponseWrapper?)?.item

                // A null entry, and an entry whose item is not an Item, both end the handler here.
                if (item !is Item) return
                when (v.id) {
                    // Taps on the value and number picker views are consumed without any event,
                    // instead of falling through to the row click.
                    R.id.value, R.id.numberPicker -> {}
                    // The expiration date may be null and is sent as is, together with the tapped
                    // view.
                    R.id.expiration -> expirationClicks.tryEmit(v to item.expirationDate)
                    R.id.ic_recipe -> {
                        val text =
                            if (item.isSpecial) v.context.getString(R.string.text_recipe_special_short)
                            else v.context.getString(R.string.text_recipe)
                        recipeClicks.tryEmit(v to text)
                    }
                    R.id.plus -> {
                        // The limit check is on the would-be quantity. With limitValue 3 and 3
                        // already in the cart, 4 > 3, so only limitReached fires and the item is
                        // left unchanged. With 2 in the cart, the count becomes 3 and an INC
                        // change is emitted.
                        if (item.quantityInCart + 1 > item.limitValue) {
                            limitReached.tryEmit(item)
                        } else {
                            item.quantityInCart = item.quantityInCart + 1
                            item.event = Item.Event.INC
                            cartChanges.tryEmit(item)
                        }
                        // Rebinding runs in both branches, so the quantity views match the item
                        // even when the limit was hit.
                        vh.bindQuantity(item)
                    }

                    R.id.minus -> {
                        // The count is decremented first, and the new count picks the event: going
                        // from 1 to 0 gives REMOVE, going from 3 to 2 gives DEC.
                        item.quantityInCart = item.quantityInCart - 1
                        if (item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        // The item is changed in place before emitting, so the collector receives
                        // the same object the adapter holds, with its new quantity and event.
                        cartChanges.tryEmit(item)
                        vh.bindQuantity(item)
                    }
                    R.id.buy -> {
                        // Buying sets the count to 1 whatever the previous quantity was.
                        item.quantityInCart = 1
                        item.event = Item.Event.BUY
                        cartChanges.tryEmit(item)
                        vh.bindQuantity(item)

                    }
                    // This handler leaves isFavorite unchanged; within this adapter, updateItem is
                    // the path that copies a new flag in.
                    R.id.favorite -> {

                        favoriteClicks.tryEmit(item)
                    }
                    // As with favorites, isNotify is not changed here; only the item is reported.
                    R.id.notify -> {
                        notifyClicks.tryEmit(item)
                    }

                    else -> itemClicks.tryEmit(item)
                }
            }
            // Offer rows use the same tag and position lookup as product rows. Their cart changes
            // go to offerCartChanges, plus increments without the limit check used for products,
            // and any id other than recipe or cart buttons does nothing.
            if (v.tag is SearchOfferViewHolder) {
                val holder = v.tag as SearchOfferViewHolder
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                val item = (getItem(holder.bindingAdapterPosition) as SearchResponseWrapper?)?.item
                if (item !is SearchOffer) return

                when (v.id) {
                    R.id.ic_recipe -> {
                        val text =
                            if (item.isSpecial) v.context.getString(R.string.text_recipe_special_short)
                            else v.context.getString(R.string.text_recipe)
                        recipeClicks.tryEmit(v to text)
                    }
                    R.id.plus -> {
                        item.quantityInCart = item.quantityInCart + 1
                        item.event = Item.Event.INC
                        offerCartChanges.tryEmit(item)
                        // The row is redrawn from the changed offer right away, without waiting
                        // for a list update.
                        holder.bindOffer(item)
                    }

                    R.id.minus -> {
                        item.quantityInCart = item.quantityInCart - 1
                        if (item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        offerCartChanges.tryEmit(item)
                        holder.bindOffer(item)
                    }
                    R.id.buy -> {
                        item.quantityInCart = 1
                        item.event = Item.Event.BUY
                        offerCartChanges.tryEmit(item)
                        holder.bindOffer(item)
                    }
                }
            }
        }
    }

    //endregion
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        // Any view type other than the offer layout gets an item holder, which matches the else
        // branch of getLayoutId.
        return if (viewType == R.layout.item_search_offer) {
            SearchOfferViewHolder(view, enabled, this)
        } else {
            ItemViewHolder(view, enabled, this)
        }

    }

    /**
     * The stable id is the position itself, so position 4 always has id 4, whatever entry sits
     * there.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Null entries, and any item that is not a SearchOffer, use the product layout. The returned
     * layout resource id is what createViewHolder compares against the offer layout.
     */
    override fun getLayoutId(position: Int): Int = when ((getItem(position) as SearchResponseWrapper?)?.item) {
        is SearchOffer -> R.layout.item_search_offer
        else -> R.layout.item_item
    }

    /**
     * With a non-empty payload, as sent by resetQuantities and updateItem, a product row only
     * refreshes its favorite, notify and quantity views, and an offer row only runs bindOffer. The
     * full redraw runs only when the payload list is null or empty.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>?, position: Int, payloads: MutableList<Any>?) {
        val vh = holder as BaseViewHolder
        val wrapper = item as SearchResponseWrapper?
        if (vh is ItemViewHolder) {
            val product = wrapper?.item as? Item
            val b = vh.viewBinding
            product?.let {
                val favorite = b.favorite
                val bonuses = b.bonusesGroup
                val images = b.imagesPager
                val crossLine = b.cross
                val indicator = b.indicator
                val oldPrice = b.priceCrossed
                val price = b.price
                val storesDelivery = b.storesDeliveryQuantity
                val storesQuantity = b.storesQuantity
                val notify = b.notify

                // Favorite and notify state are set outside the payload check, so a partial rebind
                // after updateItem picks up the new flags.
                favorite.isVisible = true
                b.favorite.isChecked = product.isFavorite

                if (product.isNotify) {
                    notify.text = notify.context.getString(R.string.text_remove_from_notice_list)
                    notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                    notify.setTextColor(ContextCompat.getColor(notify.context, R.color.black_text_color))
                } else {
                    notify.text = notify.context.getString(R.string.text_notify_on_arrival_list)
                    notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                    notify.setTextColor(ContextCompat.getColor(notify.context, R.color.contrast_text_color))
                }
                // Quantity is bound here so partial rebinds update it; a full bind binds it again
                // further down.
                if (product.isAvailable()) vh.bindQuantity(product)
                if (payloads.isNullOrEmpty()) {
                    b.name.text = AppUtils.buildText(ItemNameSpanner(product, b))
                    // At most five image urls are shown. When there is no list, a single null
                    // entry is passed, so the carousel still gets one page.
                    images.adapter = ImageCarouselAdapter(product.listImagesUrl?.take(5) ?: listOf(null), vh.clickListener, vh)
                    // The indicator is shown only when the product has more than one image url.
                    if ((product.listImagesUrl?.size ?: 0) > 1) {
                        indicator.isVisible = true
                        indicator.setViewPager(images)
                    } else {
                        indicator.isVisible = false
                    }

                    // These badges and date or stock labels are always hidden in search rows.
                    b.rx.isVisible = false
                    b.otc.isVisible = false
                    b.status.isVisible = false
                    b.expiration.isVisible = false
                    b.expirationTitle.isVisible = false

                    b.expirationDate.isVisible = false
                    b.stockBalance.isVisible = false

                    populateLayout(
                        b.stickersContainer, product,
                        listOf(StickerType.HIT, StickerType.BENEFIT, StickerType.OFFER, StickerType.ACCESSIBLE_PRICE, StickerType.NEW, StickerType.GIFT),
                        StickerLayoutType.COMPACT, false, vh.clickListener, vh
                    )

                    // Missing bonuses count as 0.0. The bonus group appears only for a positive
                    // value on an available product.
                    val bonusesValue = product.bonuses ?: 0.0
                    if (bonusesValue > 0.0 && product.isAvailable()) {
                        bonuses.isVisible = true
                        b.bonuses.text = formatNumber(bonusesValue, b.bonuses.context, R.string.format_plus)
                    } else {
                        bonuses.isVisible = false
                    }

                    if (product.storesQuantity > 0) {
                        storesQuantity.isVisible = true
                        storesQuantity.text = product.getStoresQuantityText(holder.itemView.context)
                    } else {
                        storesQuantity.isVisible = false
                    }

                    // Delivery stock shows when there is some, and either the item is OTC and not
                    // special, or no store has it on hand. For example, deliveryQuantity 5,
                    // storesQuantity 2 and a non-OTC item give false, so the line is hidden.
                    if (product.storesDeliveryQuantity > 0 && ((product.isOtc && !product.isSpecial) || product.storesQuantity == 0)) {
                        storesDelivery.isVisible = true
                        storesDelivery.text = product.getStoresDeliveryQuantityText(holder.itemView.context)
                    } else {
                        // isInvisible keeps the view's space in the layout, and isVisible reads
                        // false afterwards.
                        storesDelivery.isInvisible = true

                    }

                    // The stores group depends on the visibility of the two lines set above, so it
                    // must come after them.
                    b.stores.isVisible = storesDelivery.isVisible || storesQuantity.isVisible
                    b.deliveryIcon.isVisible = product.isCourierDelivery
                    if (product.isAvailable()) {
                        vh.bindQuantity(product)
                        price.isGone = false
                        // The price string receives the holder's enabled flag only when the
                        // product has no promo period.
                        price.text = product.getPriceString(price.context, vh.enabled && product.promoPeriod.isNullOrEmpty())

                        // A non-null crossed price shows both the old price and the strike line;
                        // otherwise both are removed from layout.
                        if (product.priceCrossed != null) {
                            oldPrice.text = product.getCrossedPriceString(price.context)
                            oldPrice.isVisible = true
                            crossLine.isVisible = true
                        } else {
                            oldPrice.isGone = true
                            crossLine.isGone = true
                        }
                        notify.isVisible = false
                    } else {

                        // Unavailable products show the not-available label in the price field and
                        // the notify button, with no quantity or buy controls.
                        oldPrice.isGone = true
                        crossLine.isGone = true
                        price.text = b.root.context.getString(R.string.label_not_available)
                        notify.isVisible = true
                        b.quantity.isGone = true
                        b.buy.isGone = true
                    }
                }
            }

            // The analytics call runs on every bind of a product row, partial payload rebinds
            // included.
            val productForLog = wrapper?.item as Item?
            productForLog?.let { AnUtils.showProductCard(vh.itemView.context, it, source) }
        } else if (vh is SearchOfferViewHolder) {
            val item = wrapper?.item as? SearchOffer
            val b = vh.viewBinding
            item?.let {
                with(b) {
                    favoriteCheckBox.isVisible = false
                    // bindOffer runs on both full and partial binds.
                    vh.bindOffer(item)
                    if (payloads.isNullOrEmpty()) {
                        // Coil shows the same placeholder while loading and on error.
                        image.load(item.imageUrl) {
                            placeholder(R.drawable.placeholder_card)
                            error(R.drawable.placeholder_card)
                        }
                        nameView.text = item.name
                        priceView.isVisible = true
                        // A price of exactly 0.0 is shown as not available.
                        if (item.price == 0.0) {
                            priceView.text = priceView.context.getString(R.string.label_not_available)
                        } else {
                            priceView.text = item.getPriceString(priceView.context, vh.isEnabled)
                        }
                        UiUtils.bindRecipeBadge(item, icRecipe)
                        // For offers, the crossed price must be both non-null and nonzero to be
                        // shown.
                        if (item.priceCrossed != null && item.priceCrossed != 0.0) {
                            priceCrossed.text = item.getCrossedPriceString(priceView.context)
                            priceCrossed.isVisible = true
                            crossView.isVisible = true
                        } else {
                            priceCrossed.isVisible = false
                            crossView.isVisible = false
                        }
                        if (!item.discountValue.isNullOrEmpty()) {
                            percentSticker.text = item.discountValue
                            percentSticker.isVisible = true
                        } else {
                            percentSticker.isVisible = false
                        }
                        // isGift is nullable, and null counts as no gift.
                        giftSticker.isVisible = if (item.isGift == true) true else false
                    }
                }
            }
        }
    }

    /**
     * Each id is converted to Long before matching, so any Number type can be passed. For each id
     * found in the loaded snapshot, the quantity is zeroed in place and a payload rebind is
     * requested; ids not found are ignored.
     */
    fun resetQuantities(ids: List<Number>) {
        ids.forEach {
            val id = it.toLong()
            // Entries that are null or are not an Item are skipped while searching, and only the
            // first match is used.
            val itemPosition = differ.snapshot().indexOfFirst { ((it as SearchResponseWrapper?)?.item as? Item)?.id == id }

            if (itemPosition > -1) {
                val p = (getItem(itemPosition) as SearchResponseWrapper?)?.item as? Item
                p?.apply { quantityInCart = 0 }
                // The non-null payload object makes bindViewHolder take its partial path, which
                // leaves images and text untouched.
                notifyItemRangeChanged(itemPosition, 1, Any())
            }
        }

    }

    /**
     * Copies only the quantity, favorite and notify flags from the given item onto the first
     * snapshot entry with the same id. Other fields of the adapter's entry stay as they were, and
     * an id not in the snapshot does nothing.
     */
    fun updateItem(item: Item) {
        val id = item.id
        val itemPosition = differ.snapshot().indexOfFirst { ((it as SearchResponseWrapper?)?.item as? Item)?.id == id }
        if (itemPosition > -1) {
            ((getItem(itemPosition) as SearchResponseWrapper?)?.item as? Item)?.apply {
                quantityInCart = item.quantityInCart
                isFavorite = item.isFavorite
                isNotify = item.isNotify
            }
            notifyItemRangeChanged(itemPosition, 1, Any())
        }
    }
}
