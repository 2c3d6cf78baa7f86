package app.search

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemDecorationSource
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.StickerType
import app.ui.StickerLayoutType
import app.ui.populateLayoutWithDefaults
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce

/**
 * A list section of Item cards with image, name, price, an optional crossed-out price, offer
 * labels and the cart count. A tap on a card emits its item on clickFlow. quantityFlow and
 * addToCartFlow are public mutable flows, and debouncedQuantityFlow passes on only the last
 * quantity after a quiet spell. pricesVisible is read on each bind, so a change reaches only rows
 * bound afterwards.
 */
internal class FastItemsSection : BannerSection(),
    ItemDecorationSource, View.OnClickListener {

    /**
     * Rows already bound keep their price text until they are rebound.
     */
    var pricesVisible = false

    private val clickChannel = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val clickFlow = clickChannel.asSharedFlow()

    val quantityFlow =
        MutableSharedFlow<Item>(extraBufferCapacity = 1)
    /**
     * Only a value followed by 150 ms without another passes. For emissions at 0, 100 and 200 ms,
     * only the third passes, at 350 ms.
     */
    val debouncedQuantityFlow = quantityFlow.debounce(150)

    val addToCartFlow = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    /**
     * A read-only view of addToCartFlow, which stays public and mutable for emitters.
     */
    val cartFlow = addToCartFlow.asSharedFlow()

    override fun getLayoutId(viewType: Int) = R.layout.fast_item

    override fun createViewHolder(viewType: Int, view: View) =
        FastItemViewHolder(view, this, this)

    init {
        setHasStableIds(true)
    }

    /**
     * The id equals the position, so with stable ids an item that moves gets a new id, and a
     * different item at the same position keeps the old one.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onClick(view: View) {
        with(view.tag) {
            if (this is FastItemViewHolder) return@with this
            else return
        }.run {
            with(bindingAdapterPosition) {
                // A tap on a row with no current position is dropped.
                if (this == RecyclerView.NO_POSITION) return
                else return@with this
            }.run {
                // Each item must be an Item, or the cast throws.
                clickChannel.tryEmit(getItem(this) as Item)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        // The field is copied once, so the whole bind uses a single value.
        val pricesVisible = pricesVisible
        with(holder as FastItemViewHolder) {
            item as Item
            with(binding) {
                // The placeholder shows while the image loads or if none is loaded.
                image.load(item.imageUrl) {
                    placeholder(R.drawable.placeholder_card)
                }
                name.text = item.name
                price.apply {
                    text = item.getPriceString(context, pricesVisible)
                }
                // Both branches set the visibility, style and colour because holders are reused,
                // so otherwise the look of a previously bound item would remain.
                if (item.priceCrossed != null) {
                    crossedPrice.apply {
                        text = item.getCrossedPriceString(price.context)
                        isVisible = true
                    }
                    crossedLine.isVisible = true

                    price.apply {
                        TextViewCompat.setTextAppearance(this, R.style.OpenSansBold_14)
                        setTextColor(ContextCompat.getColor(context, R.color.red_text_color))
                    }
                } else {
                    crossedPrice.isVisible = false
                    crossedLine.isVisible = false

                    price.apply {
                        TextViewCompat.setTextAppearance(this, R.style.OpenSansRegular_14)
                        setTextColor(ContextCompat.getColor(context, R.color.black_text_color))
                    }
                }
                // The discount badge is hidden on every bind.
                discountBadge.isGone = true
                // Only OFFER stickers are passed, with the TEXT_ONLY layout.
                populateLayoutWithDefaults(labelsLayout, item, listOf(StickerType.OFFER), StickerLayoutType.TEXT_ONLY)
                // The counter is reset from the item's quantityInCart on each bind.
                cartCounter.setCartCount(item.quantityInCart)
            }
        }
    }
}
