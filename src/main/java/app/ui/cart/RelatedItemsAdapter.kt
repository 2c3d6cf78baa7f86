/*
 * Shows related products as item_small cards and binds their price, image, stickers and cart
 * controls. Card clicks become cart and favorite events. onClick reads the holder from the clicked
 * view's tag and looks up the Item by binding position. It then changes the cart quantity in
 * place, refreshes the badge and emits on one of the public flows. bindViewHolder also sets the
 * holder's padding ids by position. updateItem and clearQuantities patch Items in place and
 * request a payload rebind.
 */
package app.ui.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults
import app.ui.UiUtils
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item

class RelatedItemsAdapter(
    listTag: String,
    paddingHorizontal: Int,
    cardElevationRes: Int
) : BannerSection(), View.OnClickListener {

    /**
     * Uses ItemDetailList as the list tag and R.dimen.base_0 as the card elevation value.
     */
    constructor(paddingHorizontal: Int) : this("ItemDetailList", paddingHorizontal, R.dimen.base_0)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_small
    }

    val listTag: String = listTag

    /**
     * Passed to getPriceString on every full bind; payload rebinds return before the price is set.
     */
    var useCompactPrice = false

    /**
     * Горизонтальный отступ для крайнего элемента
     */
    val paddingHorizontal: Int = paddingHorizontal

    /**
     * Элевейшн карточки товара
     */
    val cardElevationRes: Int = cardElevationRes

    /**
     * The flows have no replay and one extra buffer slot. onClick ignores what tryEmit returns, so
     * an event that does not fit is dropped without notice.
     */
    val otherEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)

    val quantityChangeEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)

    val favoriteEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)

    val limitEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)

    val notifyEvents: MutableSharedFlow<Item> = MutableSharedFlow(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val holder = RelatedItemViewHolder(view, this)
        val binding = holder.viewBinding
        binding.root.setCardElevation(this.cardElevationRes.toFloat())
        return holder
    }

    override fun onClick(v: View) {
        // The lock is the adapter itself, so clicks on its cards are handled one at a time.
        synchronized(this) {
            run {
                var position: Int
                var item: Item
                val tag = v.tag
                if (tag is RelatedItemViewHolder) {
                    val holder = tag
                    position = holder.bindingAdapterPosition
                    // NO_POSITION is for a row not bound or being removed. The click is dropped.
                    if (position == RecyclerView.NO_POSITION) return
                    item = getItem(position) as Item
                    val quantity = item.quantityInCart
                    val id = v.id
                    if (id == R.id.buy) {
                        // Buy always sets the quantity to 1, whatever it was before.
                        item.quantityInCart = 1
                        // Each branch rebinds the badge before it emits, so the card shows the new
                        // count at once and the emitted Item already carries it.
                        holder.bindItem(item)
                        item.event = Item.Event.BUY
                        this.quantityChangeEvents.tryEmit(item)
                    } else if (id == R.id.plus) {
                        val limitValue = item.limitValue
                        val newQuantity = quantity + 1
                        // With limitValue 5 and quantity 5, newQuantity 6 exceeds the limit, so
                        // only a limit event is sent and the quantity stays at 5. At quantity 4,
                        // it becomes 5 and an INC event is sent.
                        if (newQuantity > limitValue) {
                            this.limitEvents.tryEmit(item)
                        } else {
                            item.quantityInCart = newQuantity
                            holder.bindItem(item)
                            item.event = Item.Event.INC
                            this.quantityChangeEvents.tryEmit(item)
                        }
                    } else if (id == R.id.minus) {
                        // Each minus click lowers the quantity by one. Going from 1 to 0 sends
                        // REMOVE, and going from 3 to 2 sends DEC.
                        item.quantityInCart = item.quantityInCart - 1
                        holder.bindItem(item)

                        if (item.quantityInCart == 0) {
                            item.event = Item.Event.REMOVE
                        } else {
                            item.event = Item.Event.DEC
                        }
                        this.quantityChangeEvents.tryEmit(item)
                    } else if (id == R.id.favorite) {
                        this.favoriteEvents.tryEmit(item)
                    } else {
                        this.otherEvents.tryEmit(item)
                    }
                    return
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>, position: Int,
        payloads: List<Any>?
    ) {
        var offsetRes: Int
        val holder = holder as RelatedItemViewHolder
        item as Item
        val binding = holder.viewBinding

        // Available items get their cart badge from updateCartBadge. Unavailable items hide the
        // number picker and make buy INVISIBLE, so its space is kept.
        if (item.isAvailable()) {
            if (item.isAvailable()) {
                UiUtils.updateCartBadge(
                    binding.numberPicker, binding.quantity, binding.buy, item
                )
            } else {
                binding.numberPicker.visibility = View.GONE
                binding.buy.visibility = View.INVISIBLE
            }
        } else {
            binding.numberPicker.visibility = View.GONE
            binding.buy.visibility = View.INVISIBLE
        }

        val favorite = binding.favorite
        val cross = binding.cross
        val price = binding.price
        val priceCrossed = binding.priceCrossed
        val percentSticker = binding.percentSticker

        // The favorite state and the cart badge are both set before the payload check, so a
        // payload rebind from updateItem or clearQuantities refreshes both.
        favorite.setChecked(item.isFavorite)

        // A partial rebind with payloads only refreshes the favorite state
        if (!payloads.isNullOrEmpty()) {
            return
        }

        binding.name.text = item.name
        price.text = item.getPriceString(price.context, this.useCompactPrice)

        // With no crossed price, the text and its cross line stay INVISIBLE, so the layout keeps
        // their space.
        if (item.priceCrossed != null) {
            priceCrossed.text = item.getCrossedPriceString(price.context)
            priceCrossed.visibility = View.VISIBLE
            cross.visibility = View.VISIBLE
        } else {
            priceCrossed.visibility = View.INVISIBLE
            cross.visibility = View.INVISIBLE
        }

        val image = binding.image
        val url = item.imageUrl

        // Coil shows the placeholder while loading, the same drawable on error, and the same
        // drawable as fallback when imageUrl is null.
        val imageLoader = Coil.imageLoader(image.context)
        val builder = ImageRequest.Builder(image.context)
        builder.data(url)
        builder.target(image)
        builder.placeholder(R.drawable.placeholder_card)
        builder.error(R.drawable.placeholder_card)
        builder.fallback(R.drawable.placeholder_card)
        imageLoader.enqueue(builder.build())

        binding.deliveryIcon.visibility = if (item.isCourierDelivery) View.VISIBLE else View.GONE

        if (item.discountPercent != null) {
            // A discountPercent of 15 gives "-15", and then "-15%".
            percentSticker.text = String.format("%s%%", String.format("-%s", item.discountPercent))
            percentSticker.visibility = View.VISIBLE
        } else {
            percentSticker.visibility = View.GONE
        }

        val stickerKinds: Array<StickerType> = arrayOf(
            StickerType.HIT,
            StickerType.BENEFIT,
            StickerType.OFFER,
            StickerType.ACCESSIBLE_PRICE,
            StickerType.NEW
        )

        // The single sticker and expiration views are hidden before populateLayoutWithDefaults
        // fills stickersContainer with the listed kinds.
        val stickersContainer = binding.stickersContainer
        binding.sticker.visibility = View.GONE
        if (item.discountPercent == null) percentSticker.visibility = View.GONE
        binding.expiration.visibility = View.GONE

        populateLayoutWithDefaults(
            stickersContainer, item,
            listOf(*stickerKinds),
            StickerLayoutType.REGULAR_ICON_EXPIRATION,
            false
        )

        // paddingHorizontal is used as a dimension resource id, because the holder's getOffsets
        // passes it to getDimensionPixelSize. With three items, position 0 gets paddingHorizontal
        // on the left and base_4 on the right, and position 2 gets base_4 on the left and
        // paddingHorizontal on the right. A single item gets paddingHorizontal on both sides.
        if (position == 0) {
            offsetRes = this.paddingHorizontal
        } else {
            offsetRes = R.dimen.base_4
        }
        holder.leftPaddingRes = offsetRes

        if (position == items.size - 1) {
            offsetRes = this.paddingHorizontal
        } else {
            offsetRes = R.dimen.base_4
        }
        holder.rightPaddingRes = offsetRes

        val context = holder.itemView.context
        AnUtils.showProductCard(context, item, this.listTag)
    }

    /**
     * Обновляет состояние избранного и корзины для указанного товара в списке
     *
     * @param updatedItem Обновленный товар
     */
    fun updateItem(updatedItem: Item) {
        // Each entry is cast to Item, so a non-Item entry throws. Only the first entry with a
        // matching id is updated.
        val position = items.indexOfFirst { (it as Item).id == updatedItem.id }

        if (position > -1) {
            (getItem(position) as Item).let { item ->
                item.quantityInCart = updatedItem.quantityInCart
                item.isFavorite = updatedItem.isFavorite
                item.isNotify = updatedItem.isNotify
            }
            // The payload makes bindViewHolder return right after it refreshes the badge and the
            // favorite state.
            notifyItemRangeChanged(position, 1, Any())
        }
    }

    fun clearQuantities(itemIds: List<Number>) {
        // Ids are compared after toLong. An id absent from items is skipped, and each match is set
        // to 0 and rebound with a payload.
        itemIds.forEach { itemId ->
            val position: Int = items.indexOfFirst {
                (it as Item).id == itemId.toLong()
            }
            if (position > -1) {
                (getItem(position) as Item).quantityInCart = 0
                notifyItemRangeChanged(position, 1, Any())
            }
        }
    }
}
