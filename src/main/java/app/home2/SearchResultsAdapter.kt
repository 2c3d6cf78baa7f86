/*
 * Shows search results, which are plain products and bundled offers, as fixed-width cards, and
 * turns taps on them into events on separate shared flows. getLayoutId picks a layout for each
 * row, createViewHolder maps that layout to ItemViewHolder or SearchOfferViewHolder, and
 * bindViewHolder fills the card and sets its edge margins. onClick finds the holder from the
 * tapped view's tag, changes that row's cart quantity and event in place, emits the row and
 * redraws only the quantity controls. promoEnabled must be set before holders are created, because
 * each holder copies it when it is constructed.
 */
package app.home2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.storage.AppUtils
import app.ui.ContextUtils
import app.ui.StickerLayoutType as LayoutMode
import app.ui.StickerType as StickerKind
import app.ui.populateLayout
import app.ui.UiUtils
import app.ui.cart.ImageCarouselAdapter
import app.ui.search.ItemNameSpanner
import coil.Coil
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchOffer
import com.cyroren.pz.valueobject.SearchResponseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transformLatest

class SearchResultsAdapter : BannerSection(), View.OnClickListener {

    /**
     * Each channel buffers one event, so tryEmit never suspends the click handler. With no
     * collector the event is dropped, and while one event is still pending for a collector,
     * tryEmit fails and the new event is lost.
     */
    private val itemClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val itemClickFlow = itemClicks.asSharedFlow()
    private val buyClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val buyFlow = buyClicks.asSharedFlow()
    private val offerBuyClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Before an offer reaches collectors, its selectedPositions are rebuilt from getPositions for
     * each of its items, and null results are skipped; an offer with no items gets an empty list.
     * This flow is cold, so the step runs once per collector, and the cast throws if anything
     * other than a SearchOffer is emitted.
     */
    internal val offerFlow = offerBuyClicks.transformLatest<Any, Any> { offer ->
        val items = (offer as SearchOffer).getItems() ?: emptyList()
        val positions = items.mapNotNull { offer.getPositions(it) }
        offer.selectedPositions = positions
        emit(offer)
    }
    private val favoriteClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val favoriteFlow = favoriteClicks.asSharedFlow()

    private val limitClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val limitFlow = limitClicks.asSharedFlow()

    private val notifyClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val notifyFlow = notifyClicks.asSharedFlow()

    private val recipeClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val recipeFlow = recipeClicks.asSharedFlow()

    private val expirationClicks = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    internal val expirationFlow = expirationClicks.asSharedFlow()

    /**
     * Sent as the screen name with each product-card analytics call made in bindViewHolder.
     */
    internal val screenName = "Home"

    /**
     * Read only in createViewHolder, so a change affects cards created later, not existing
     * holders.
     */
    internal var promoEnabled = false

    /**
     * When true, every card gets a 4dp end margin, including the last one, which otherwise gets 0.
     */
    internal var hasMore = false

    /**
     * viewType is the layout id returned by getLayoutId; any layout other than the offer card
     * produces an ItemViewHolder.
     */
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_search_offer -> SearchOfferViewHolder(view, promoEnabled, this)
            else -> ItemViewHolder(view, promoEnabled, this)
        }
    }

    /**
     * Every row must be a SearchResponseWrapper, otherwise the cast throws. An item's card is
     * product_detail, the layout of ItemViewHolder's ProductDetailBinding.
     */
    override fun getLayoutId(position: Int): Int {
        val obj = getItem(position) as SearchResponseWrapper
        return when(obj.item) {
            is SearchOffer -> R.layout.item_search_offer
            else -> R.layout.product_detail
        }
    }

    /**
     * Both holder types set themselves as the tag of their clickable views, which is how the
     * tapped row is found here. Views with any other tag are ignored.
     */
    override fun onClick(view: View) {
        synchronized (this) {
            if(view.tag is ItemViewHolder) {
                val holder = view.tag as ItemViewHolder
                // NO_POSITION means the holder is not currently bound to an adapter row, so the
                // tap is dropped.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION)
                    return
                val obj = getItem(position) as SearchResponseWrapper
                // A row that holds something other than an Item ends the handler without doing
                // anything.
                val item = (obj.item as? Item) ?: return
                when (view.id) {
                    R.id.buy -> {
                        // A first purchase always starts at 1, and bindQuantity then swaps the buy
                        // button for the picker.
                        item.quantityInCart = 1
                        item.event = Item.Event.BUY
                        buyClicks.tryEmit(item)
                        holder.bindQuantity(item)
                    }
                    R.id.plus -> {
                        // canBuy is true when one more unit would exceed the limit. With
                        // limitValue 3, a quantity of 3 gives 4 > 3, so a limit event is emitted
                        // and the quantity stays at 3. A quantity of 2 goes up to 3 with an INC
                        // event.
                        val canBuy = item.quantityInCart + 1 > item.limitValue
                        if(canBuy) {
                            limitClicks.tryEmit(item)
                        } else {
                            item.quantityInCart = item.quantityInCart + 1
                            item.event = Item.Event.INC
                            buyClicks.tryEmit(item)
                        }
                        holder.bindQuantity(item)
                    }
                    R.id.minus -> {
                        // Going from 1 to 0 emits REMOVE, and bindQuantity then hides the picker
                        // and shows buy. Any count that stays above 0 emits DEC.
                        item.quantityInCart = item.quantityInCart - 1
                        if(item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        buyClicks.tryEmit(item)
                        holder.bindQuantity(item)
                    }
                    // Taps on the picker and on the value view are consumed here, so they do not
                    // fall through to the else branch that opens the item.
                    R.id.numberPicker -> {}
                    R.id.value -> {}
                    R.id.favorite -> {
                        favoriteClicks.tryEmit(item)
                    }
                    R.id.notify -> {
                        notifyClicks.tryEmit(item)
                    }
                    // Emits the tapped view paired with a label; special items get the short
                    // special recipe text.
                    R.id.ic_recipe -> {
                        if(item.isSpecial) {
                            recipeClicks.tryEmit(Pair(view, view.context.getString(R.string.text_recipe_special_short)))
                        } else {
                            recipeClicks.tryEmit(Pair(view, view.context.getString(R.string.text_recipe)))
                        }
                    }
                    R.id.expiration -> {
                        // Emits the tapped view paired with the item's expirationDate as it is
                        // stored.
                        expirationClicks.tryEmit(Pair(view, item.expirationDate))
                    }
                    else -> {
                        // Taps on the card root, and on any other wired view not listed above,
                        // open the item.
                        itemClicks.tryEmit(item)
                    }
                }
            }
            // Offers have their own flow and redraw through showCartQuantity. Plus has no limit
            // check here, and any id other than buy, plus, minus or ic_recipe does nothing.
            if(view.tag is SearchOfferViewHolder) {
                val holder = view.tag as SearchOfferViewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION)
                    return
                val obj = getItem(position) as SearchResponseWrapper
                val item = (obj.item as? SearchOffer) ?: return
                when (view.id) {
                    R.id.buy -> {
                        item.quantityInCart = 1
                        item.event = Item.Event.BUY
                        // Emissions on this channel pass through offerFlow, which fills
                        // selectedPositions before collectors see the offer.
                        offerBuyClicks.tryEmit(item)
                        holder.showCartQuantity(item)
                    }
                    R.id.plus -> {
                        item.quantityInCart += 1
                        item.event = Item.Event.INC
                        offerBuyClicks.tryEmit(item)
                        holder.showCartQuantity(item)
                    }
                    R.id.minus -> {
                        item.quantityInCart = item.quantityInCart - 1
                        if(item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        offerBuyClicks.tryEmit(item)
                        holder.showCartQuantity(item)
                    }
                    R.id.ic_recipe -> {
                        if(item.isSpecial) {
                            recipeClicks.tryEmit(Pair(view, view.context.getString(R.string.text_recipe_special_short)))
                        } else {
                            recipeClicks.tryEmit(Pair(view, view.context.getString(R.string.text_recipe)))
                        }
                    }
                }
            }
        }
    }

    /**
     * A full bind fills the whole card. When payloads are present, only favorite and notify (for
     * items) or the cart quantity (for offers) are refreshed.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        row: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        // Throws if a holder that does not extend BaseViewHolder, or a row that is not a
        // SearchResponseWrapper, reaches this adapter.
        holder as BaseViewHolder
        val obj = row as SearchResponseWrapper
        // The first card has no start gap and, unless hasMore is set, the last card has no end
        // gap. With three rows and hasMore false, row 0 gets start 0 and end 4dp, row 1 gets 4dp
        // and 4dp, and row 2 gets 4dp and 0.
        val start = if(position == 0) {
            ContextUtils.dpToPx(0)
        } else {
            ContextUtils.dpToPx(4)
        }
        val end = if(hasMore) {
            ContextUtils.dpToPx(4)
        } else {
            if(position == getItems().size - 1) {
                ContextUtils.dpToPx(0)
            } else {
                ContextUtils.dpToPx(4)
            }
        }
        if(holder is ItemViewHolder) {
            // The labelled run lets a partial update return past the card body and the margin
            // update. The analytics call that follows it still fires on every bind, full or
            // partial.
            run bind@{
                (obj.item as? Item)?.let { item ->
                    holder.binding.apply {

                        val favorite = this.favorite
                        val bonusesGroup = this.bonusesGroup
                        val imagesPager = this.imagesPager
                        val cross = this.cross
                        val indicator = this.indicator
                        val priceCrossed = this.priceCrossed
                        val price = this.price
                        val sq = this.storesQuantity
                        val sdq = this.storesDeliveryQuantity
                        val notify = this.notify
                        // Favorite and notify are rebound even on payload updates, so a toggle of
                        // either can be shown without a full rebind.
                        favorite.visibility = View.VISIBLE
                        favorite.isChecked = item.isFavorite == true
                        if(item.isNotify == true) {
                            notify.text = notify.context.getString(R.string.text_remove_from_notice_list)
                            notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                            notify.setTextColor(ContextCompat.getColor(notify.context, R.color.black_text_color))
                        } else {
                            notify.text = notify.context.getString(R.string.text_notify_on_arrival_list)
                            notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                            notify.setTextColor(ContextCompat.getColor(notify.context, R.color.contrast_text_color))
                        }
                        if (payloads.isNotEmpty()) {
                            // Partial update: the rest of the card and its margins stay as they are
                            return@bind
                        } else {
                            item.run {
                                this@apply.name.text = AppUtils.buildText(ItemNameSpanner(item, this@apply))
                                // At most five image URLs become pages, and a null list gives a
                                // single null page.
                                imagesPager.adapter = ImageCarouselAdapter(
                                    listImagesUrl?.take(5) ?: listOf(null),
                                    holder.listener,
                                    holder
                                )
                                // The indicator checks the size of the full list, not the capped
                                // one. Seven URLs show it over five pages; a single URL hides it.
                                if ((item.listImagesUrl?.size ?: 0) > 1) {
                                    indicator.visibility = View.VISIBLE
                                    indicator.setViewPager(imagesPager)
                                } else {
                                    indicator.visibility = View.GONE
                                }

                                // These are hidden on every full bind so that a recycled holder
                                // does not keep them from its previous item.
                                this@apply.star.visibility = View.GONE
                                this@apply.ratingValue.visibility = View.GONE
                                this@apply.sticker.visibility = View.GONE
                                this@apply.percentSticker.visibility = View.GONE
                                this@apply.expiration.visibility = View.GONE
                                this@apply.icRecipe.visibility = View.GONE
                                this@apply.zooIcon.visibility = View.GONE

                                // Only these six sticker kinds are drawn, in the compact layout,
                                // with holder.listener passed in as their click listener.
                                populateLayout(
                                    layout = holder.binding.stickersContainer,
                                    item = item,
                                    enabledStickers = listOf(
                                        StickerKind.HIT,
                                        StickerKind.BENEFIT,
                                        StickerKind.OFFER,
                                        StickerKind.ACCESSIBLE_PRICE,
                                        StickerKind.NEW,
                                        StickerKind.GIFT,
                                    ),
                                    layoutType = LayoutMode.COMPACT,
                                    stickersTogetherEnabled = false,
                                    clickListener = holder.listener,
                                    viewHolder = holder
                                )
                                // A null bonus counts as 0.0 and is hidden. Bonuses on an
                                // unavailable item are hidden as well.
                                val bonuses = item.bonuses ?: 0.0
                                if(bonuses > 0.0 && item.isAvailable() == true) {
                                    bonusesGroup.visibility = View.VISIBLE
                                    holder.binding.bonuses.run {
                                        text = UiUtils.formatNumber(
                                            bonuses, context,
                                            R.string.format_plus
                                        )
                                    }
                                } else {
                                    bonusesGroup.visibility = View.GONE
                                }
                                if(item.storesQuantity > 0) {
                                    sq.visibility = View.VISIBLE
                                    sq.text = item.getStoresQuantityText(holder.itemView.context)
                                } else {
                                    sq.visibility = View.GONE
                                }
                                // The delivery count shows for OTC items that are not special, or
                                // when no store has stock; for example, storesQuantity 0 with
                                // storesDeliveryQuantity 2 shows it. Otherwise it is INVISIBLE and
                                // keeps its space.
                                if(item.storesDeliveryQuantity > 0 && (item.isOtc == true && item.isSpecial != true || item.storesQuantity == 0)) {
                                    sdq.visibility = View.VISIBLE
                                    sdq.text = item.getStoresDeliveryQuantityText(holder.itemView.context)
                                } else {
                                    sdq.visibility = View.INVISIBLE
                                }
                                // The container is shown only while one of the two counts is
                                // VISIBLE; delivery text that is merely INVISIBLE does not keep
                                // it.
                                holder.binding.layout.visibility = if(sdq.visibility == View.VISIBLE ||
                                    sq.visibility == View.VISIBLE) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                holder.binding.deliveryIcon.visibility = if(item.isCourierDelivery == true) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                                // Available items show the buy controls and the price. Unavailable
                                // items show a not-available label in the price view and the
                                // notify button instead.
                                if (isAvailable() == true) {
                                    holder.bindQuantity(item)
                                    price.run {
                                        // Promo pricing applies only when the holder has promo
                                        // enabled and the item's promoPeriod is null or empty.
                                        val withPromo = holder.promoEnabled && item.promoPeriod.isNullOrEmpty()
                                        visibility = View.VISIBLE
                                        text = item.getPriceString(context, withPromo)
                                    }
                                    if (item.priceCrossed != null) {
                                        priceCrossed.text =
                                            item.getCrossedPriceString(price.context)
                                        priceCrossed.visibility = View.VISIBLE
                                        cross.visibility = View.VISIBLE
                                    } else {
                                        priceCrossed.visibility = View.GONE
                                        cross.visibility = View.GONE
                                    }
                                    notify.visibility = View.GONE
                                } else {
                                    priceCrossed.visibility = View.GONE
                                    cross.visibility = View.GONE
                                    price.text = root.context.getString(R.string.label_not_available)
                                    notify.visibility = View.VISIBLE
                                    holder.binding.numberPicker.visibility = View.GONE
                                    holder.binding.buy.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Margins are set only on full binds, because a partial update returns before this
                // point.
                holder.binding.root.let { root ->
                    root.layoutParams =
                        (root.layoutParams as RecyclerView.LayoutParams).apply {
                            marginStart = start
                            marginEnd = end
                        }
                }
            }
            (obj.item as? Item)?.let { item ->
                AnUtils.showProductCard(holder.itemView.context, item, screenName)
            }
        } else if(holder is SearchOfferViewHolder) {
            (obj.item as? SearchOffer)?.let { offer ->
                holder.binding.apply {
                    // Offer cards never show the favorite toggle.
                    val favorite = this.favoriteCheckBox
                    val cross = this.crossView
                    val percent = this.percentSticker
                    val priceCrossed = this.priceCrossed
                    val price = this.priceView
                    favorite.visibility = View.GONE
                    // The cart quantity is redrawn on every bind, so quantity changes can arrive
                    // as payload updates.
                    holder.showCartQuantity(offer)
                    // Everything below, margins included, is set only on full binds.
                    if (payloads.isEmpty()) {
                        val iv = image
                        val url = offer.imageUrl
                        val loader = Coil.imageLoader(iv.context)
                        // The same placeholder drawable is used while loading and when loading
                        // fails.
                        iv.load(url, loader) {
                            placeholder(R.drawable.placeholder_card)
                            error(R.drawable.placeholder_card)
                        }
                        nameView.text = offer.name
                        price.run {
                            visibility = View.VISIBLE
                            text = offer.getPriceString(context, holder.selectable)
                        }
                        UiUtils.bindRecipeBadge(offer, icRecipe)
                        if (offer.priceCrossed != null) {
                            priceCrossed.text = offer.getCrossedPriceString(price.context)
                            priceCrossed.visibility = View.VISIBLE
                            cross.visibility = View.VISIBLE
                        } else {
                            priceCrossed.visibility = View.GONE
                            cross.visibility = View.GONE
                        }
                        // A null or empty discountValue hides the percent sticker; any other value
                        // is shown as given.
                        offer.discountValue?.run {
                            if(isNotEmpty()) {
                                percent.text = this
                                percent.visibility = View.VISIBLE
                            } else {
                                percent.visibility = View.GONE
                            }
                        }?: kotlin.run {
                            percent.visibility = View.GONE
                        }
                        holder.binding.giftSticker.visibility = if(offer.isGift == true) {
                            View.VISIBLE
                        } else { View.GONE }
                        holder.binding.root.let { r ->
                            r.layoutParams = (r.layoutParams as RecyclerView.LayoutParams).apply {
                                marginStart = start
                                marginEnd = end
                            }
                        }
                    }
                }
            }
        }
    }
}
