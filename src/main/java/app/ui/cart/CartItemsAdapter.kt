/*
 * Binds cart products into compact cards and turns taps on them into events on shared flows that
 * the screen collects. onClick finds the holder through the clicked view's tag, edits the Item in
 * place, rebinds that holder at once, then emits the changed item. bindViewHolder does a full bind
 * only when no payloads arrive; a payload rebind refreshes just the cart controls and favorite
 * state. Padding depends on position, so the first and last cards sit on the base spacing.
 */
package app.ui.cart

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class CartItemsAdapter : BasePagingAdapter(), View.OnClickListener {
    val screenName: String = "ItemsCart"

    val spacingBase: Int = R.dimen.base_0

    /**
     * Passed to Item.getPriceString on each full bind; changing it affects only cards bound
     * afterwards.
     */
    var showPriceUnit: Boolean = false

    /**
     * Gets the item for any view id onClick doesn't handle itself. Like every flow here it has no
     * replay and one buffer slot, so tryEmit drops the value when nothing collects and returns
     * false if a collector hasn't yet taken the previous one.
     */
    val otherActionHandler = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    /**
     * Carries changes from plus, minus and buy; the item's event tells which, and quantityInCart
     * already holds the new count.
     */
    val quantityActionHandler = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val favoriteActionHandler = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    /**
     * Emitted instead of a change when plus would take the quantity above limitValue.
     */
    val limitReachedHandler = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    val removeActionHandler = MutableSharedFlow<Item>(extraBufferCapacity = 1)

    /** Recipe-mark taps: the mark's view and the text to show (the cart shows it as a snackbar). */
    val emptyChannel = MutableSharedFlow<Pair<View, String>>(extraBufferCapacity = 1)

    /** Expiration-mark taps: the mark's view and the item's expiration date (the cart shows a tooltip). */
    val headerFlow2 = MutableSharedFlow<Pair<View, Long>>(extraBufferCapacity = 1)

    override fun getLayoutId(position: Int): Int = R.layout.item_small

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        // The adapter, as the View.OnClickListener, goes into each holder; that is how taps reach
        // onClick.
        return CompactItemViewHolder(view, this)
    }

    override fun onClick(v: View) {
        // Holds the adapter's monitor for the whole read-modify-emit sequence, so two onClick
        // calls cannot interleave.
        synchronized(this) {
            val viewHolder = v.tag

            if (viewHolder !is CompactItemViewHolder) return

            // A holder with no adapter position would give getItem an index of -1.
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

            val item = getItem(viewHolder.bindingAdapterPosition) as Item?

            if (item != null) {
                val currentValue = item.quantityInCart
                when (v.id) {
                    R.id.plus -> {
                        val limit = item.limitValue
                        // Example: quantity 2 and limit 3 gives 3 <= 3, so it becomes 3 and INC is
                        // emitted; at 3, 4 > 3, so the count stays and only limitReachedHandler
                        // fires.
                        if (currentValue + 1 <= limit) {
                            item.quantityInCart = currentValue + 1
                            viewHolder.bindItem(item)
                            item.event = Item.Event.INC
                            quantityActionHandler.tryEmit(item)
                        } else {
                            limitReachedHandler.tryEmit(item)
                        }
                    }

                    R.id.minus -> {
                        // Example: 1 becomes 0 and is sent as REMOVE; 3 becomes 2 and is sent as
                        // DEC.
                        item.quantityInCart = item.quantityInCart - 1
                        viewHolder.bindItem(item)
                        if (item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        quantityActionHandler.tryEmit(item)
                    }

                    R.id.buy -> {
                        // Buy sets the count to exactly 1 whatever it was.
                        item.quantityInCart = 1
                        viewHolder.bindItem(item)
                        item.event = Item.Event.BUY
                        quantityActionHandler.tryEmit(item)
                    }

                    R.id.favorite -> {
                        favoriteActionHandler.tryEmit(item)
                    }

                    R.id.expiration -> {
                        // Sends the tapped view with the date so a collector can anchor its UI to
                        // that view; the item itself isn't sent.
                        headerFlow2.tryEmit(v to item.expirationDate)
                    }

                    else -> {
                        otherActionHandler.tryEmit(item)
                    }
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // Unchecked casts: another holder type throws ClassCastException, and a null item skips
        // all content and only sets padding.
        val viewHolder = holder as CompactItemViewHolder
        val curr = item as Item?
        curr?.let {
            val binding = viewHolder.viewBinding
            // Runs on payload rebinds too, keeping the picker and buy button in step after a
            // quantity change.
            if (it.isAvailable()) {
                if (it.isAvailable()) {
                    UiUtils.updateCartBadge(binding.numberPicker, binding.quantity, binding.buy, it)
                } else {
                    binding.numberPicker.visibility = View.GONE
                    binding.buy.visibility = View.GONE
                }
            } else {
                binding.numberPicker.visibility = View.GONE
                binding.buy.visibility = View.GONE
            }

            val favoriteView = binding.favorite
            val availableView = binding.notAvailable
            val container = binding.root
            val cross = binding.cross
            val percentSticker = binding.percentSticker
            val crossedPriceText = binding.priceCrossed
            val priceText = binding.price

            favoriteView.isChecked = it.isFavorite
            // A non-empty payload list means a partial update, so name, price, image, stickers and
            // the AnUtils call are skipped.
            if (payloads == null || payloads.isEmpty()) {
                binding.name.text = it.name

                if (it.isAvailable()) {
                    priceText.text = it.getPriceString(priceText.context, showPriceUnit)
                    priceText.visibility = View.VISIBLE

                    // A crossed price turns the current price red and shows the old price with its
                    // cross; otherwise both are INVISIBLE, keeping their layout space.
                    if (it.priceCrossed != null) {
                        crossedPriceText.text = it.getCrossedPriceString(priceText.context)
                        priceText.setTextColor(
                            ContextCompat.getColor(
                                container.context, R.color.red_text_color
                            )
                        )
                        crossedPriceText.visibility = View.VISIBLE
                        cross.visibility = View.VISIBLE
                    } else {
                        priceText.setTextColor(
                            ContextCompat.getColor(
                                container.context,
                                R.color.black_text_color
                            )
                        )
                        crossedPriceText.visibility = View.INVISIBLE
                        cross.visibility = View.INVISIBLE
                    }
                    availableView.visibility = View.GONE
                } else {
                    priceText.visibility = View.INVISIBLE
                    crossedPriceText.visibility = View.INVISIBLE
                    cross.visibility = View.INVISIBLE
                    availableView.visibility = View.VISIBLE
                }
                val imageView = binding.image
                val imageLoader = imageView.context.imageLoader
                val imageReq = ImageRequest.Builder(imageView.context)
                imageReq.data(it.imageUrl)
                // Coil loads asynchronously, showing the placeholder while loading and if the
                // request fails.
                imageLoader.enqueue(
                    imageReq.placeholder(R.drawable.placeholder_card)
                        .error(R.drawable.placeholder_card)
                        .target(imageView)
                        .build()
                )

                binding.deliveryIcon.visibility =
                    if (it.isCourierDelivery) View.VISIBLE else View.GONE
                // Example: discountPercent 15 becomes "-15" and then "-15%"; %% is a literal
                // percent sign.
                val percent = if (it.discountPercent != null) String.format(
                    "%s%%", String.format(
                        "-%s", it.discountPercent
                    )
                ) else null
                if (percent != null) {
                    percentSticker.text = percent
                    percentSticker.visibility = View.VISIBLE
                } else {
                    percentSticker.visibility = View.GONE
                }

                //Hide old sticker, percent and expiration
                binding.sticker.visibility = View.GONE
                binding.percentSticker.visibility = View.GONE
                binding.expiration.visibility = View.GONE

                // Use reusable sticker builder
                populateLayoutWithDefaults(
                    binding.stickersContainer,
                    it,
                    listOf(
                        StickerType.HIT,
                        StickerType.BENEFIT,
                        StickerType.OFFER,
                        StickerType.ACCESSIBLE_PRICE,
                        StickerType.NEW
                    ),
                    StickerLayoutType.REGULAR_ICON_EXPIRATION
                )

                AnUtils.showProductCard(
                    viewHolder.itemView.context, it, screenName
                )
            }
        }
        // Padding is set on every bind. Example with three cards: position 0 gets left base_0,
        // right base_5; position 2 gets left base_5, right base_0; a single card gets base_0 on
        // both sides.
        if (position == 0) {
            viewHolder.leftPaddingRes = spacingBase
        } else {
            viewHolder.leftPaddingRes = R.dimen.base_5
        }

        // Read at bind time, so after items are appended the old last card keeps its edge padding
        // until rebound.
        if (position == differ.itemCount - 1) {
            viewHolder.rightPaddingRes = spacingBase
        } else {
            viewHolder.rightPaddingRes = R.dimen.base_5
        }
    }
}
