/*
 * Binds Item values into product-board cards and turns taps on a card into events on the shared
 * flows passed to the constructor. The view holder sets this adapter as the click listener of its
 * root, buy and favorite views and tags each of them with itself. onClick recovers the holder from
 * that tag, reads the item at the holder's current binding position and emits that item on the
 * matching flow. bindViewHolder always refreshes the cart icon and favorite state, and fills
 * images, name, discount, bonuses and prices only when no partial-update payload is given.
 */
package app.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.async2.DispatchTask
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.UiUtils
import app.ui.cart.ImageCarouselAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow

class ItemBoardAdapter(
    _itemClick: MutableSharedFlow<Any?>,
    _quantityChange: MutableSharedFlow<Any?>,
    _favoriteClick: MutableSharedFlow<Any?>,
    _itemRunLimit: MutableSharedFlow<Any?>,
    _notify: MutableSharedFlow<Any?>
) : BannerSection(), View.OnClickListener {

    val itemClickHandler: MutableSharedFlow<Any?> = _itemClick
    val quantityChangeHandler: MutableSharedFlow<Any?> = _quantityChange
    val favoriteClickHandler: MutableSharedFlow<Any?> = _favoriteClick
    val notifyHandler: MutableSharedFlow<Any?> = _notify

    /**
     * Passed to Item.getPriceString only during full binds, so rows already on screen keep their
     * old price text until they are fully rebound.
     */
    var priceWithVat = false

    init {
        setHasStableIds(false)
    }

    /**
     * Returns the position as the id; with stable ids off in init, RecyclerView does not use these
     * ids to track rows across changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_item_board

    override fun createViewHolder(viewType: Int, itemView: View): RecyclerView.ViewHolder {
        return ItemBoardViewHolder(itemView, this)
    }

    override fun onClick(view: View) {
        // Locks on the adapter, so each handler and its in-place changes to the item run one at a
        // time against any other code that holds the same lock.
        synchronized(this@ItemBoardAdapter) {
            val itemVH = view.tag as ItemBoardViewHolder
            // bindingAdapterPosition is NO_POSITION when the holder is no longer bound to a
            // position, for example while it is being removed, and such taps are dropped.
            val position = itemVH.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position) as Item

                val viewId = view.id
                // Routes by the tapped view's id; any id other than favorite, buy and notify,
                // including the root itemView, is reported as a plain item click.
                when (viewId) {
                    // tryEmit does not suspend, so whether a collector receives the event depends
                    // on the flow's buffer and subscribers.
                    R.id.favorite -> favoriteClickHandler.tryEmit(item)
                    R.id.buy -> {
                        // The buy button toggles: any quantity above zero, say 3, goes straight to
                        // 0 with a REMOVE event, and 0 goes to 1 with a BUY event. The Item is
                        // changed in place before it is emitted, and the icon follows the new
                        // quantity without a rebind.
                        if (item.quantityInCart == 0) {
                            item.quantityInCart = 1
                            item.event = Item.Event.BUY
                            quantityChangeHandler.tryEmit(item)
                            itemVH.updateCartIcon(item)
                        } else {
                            item.quantityInCart = 0
                            item.event = Item.Event.REMOVE
                            quantityChangeHandler.tryEmit(item)
                            itemVH.updateCartIcon(item)
                        }
                    }

                    R.id.notify -> notifyHandler.tryEmit(item)
                    else -> itemClickHandler.tryEmit(item)
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>?
    ) {
        val itemVH = holder as ItemBoardViewHolder
        val item = item as Item

        // Runs for both full and partial binds, so payload-only updates still refresh the cart
        // icon and the favorite check.
        itemVH.updateCartIcon(item)
        val priceWithVat = this.priceWithVat
        val snapHelper = itemVH.snapHelper
        val holder = itemVH.viewBinding


        val vFavorite = holder.favorite
        val tvPriceCrossed = holder.crossedLine
        val vCompensateContainer = holder.bonusesGroup
        val tvCompensateTitle = holder.priceCrossed
        val vPrice = holder.price
        val tvDiscountPercent = holder.discount
        val vIndicator = holder.indicator
        val rvImages: RecyclerView = holder.images
        vFavorite.isChecked = item.isFavorite

        // Full rebind only when there is no partial-update payload
        if (payloads.isNullOrEmpty()){
            // At most five image URLs are shown, and a null list becomes a single null entry, so
            // the carousel still has one page.
            val adapterImages = ImageCarouselAdapter(
                item.listImagesUrl?.take(5) ?: listOf<String?>(null),
                itemVH.adapter,
                itemVH
            )
            rvImages.adapter = adapterImages
            // Uses the size of the full URL list, not the truncated one: 2 or more URLs show and
            // wire the indicator and snap helper, 0 or 1 hide it. The posted task runs later from
            // the list's message queue.
            if ((item.listImagesUrl?.size ?: 0) > 1) {
                vIndicator.visibility = View.VISIBLE
                snapHelper.attachToRecyclerView(rvImages)
                vIndicator.recyclerView = rvImages
                vIndicator.snapHelper = snapHelper
                rvImages.post(DispatchTask(15, vIndicator, rvImages))
            } else {
                vIndicator.visibility = View.GONE
            }

            holder.name.text = item.name
            if (item.discountPercent != null) {
                // Builds the badge in two steps: a discountPercent of 20 gives "-20" and then
                // "-20%".
                tvDiscountPercent.text = String.format(
                    "%s%%",
                    String.format("-%s", item.discountPercent)
                )
                tvDiscountPercent.visibility = View.VISIBLE
            } else {
                tvDiscountPercent.visibility = View.GONE
            }

            val compensate = item.bonuses ?: 0.0
            // A null bonus counts as 0.0, so the group shows only for a positive bonus on an
            // available item.
            if (compensate > 0 && item.isAvailable()) {
                vCompensateContainer.visibility = View.VISIBLE
                val tvCompensate = holder.bonuses
                val context = tvCompensate.context
                tvCompensate.text = UiUtils.formatNumber(compensate, context, R.string.format_plus)
            } else {
                vCompensateContainer.visibility = View.GONE
            }

            vPrice.visibility = View.VISIBLE
            vPrice.text = item.getPriceString(vPrice.context, priceWithVat)
            // The crossed-price text goes into the priceCrossed view, and the crossedLine view is
            // shown or hidden together with it.
            if (item.priceCrossed != null) {
                tvCompensateTitle.text = item.getCrossedPriceString(vPrice.context)
                tvCompensateTitle.visibility = View.VISIBLE
                tvPriceCrossed.visibility = View.VISIBLE
            } else {
                tvCompensateTitle.visibility = View.GONE
                tvPriceCrossed.visibility = View.GONE
            }
        }
    }
}
