/*
 * Renders the items of an order check as a section and turns their clicks into shared flows.
 * createViewHolder passes this adapter as the click listener, along with recipeClicks and
 * storeItemClicks, which the holder hands to its nested analogues list. onClick finds the clicked
 * row through the view tag, changes the item's counts or favourite flag and emits it on one of the
 * flows. bindViewHolder always refreshes the stock, counter and price views, and refreshes the
 * rest of the row only on a full bind without payloads.
 */
package app.order.cart

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseItem
import com.google.android.flexbox.FlexboxLayout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults
import com.cyroren.pz.valueobject.Item
import app.ui.UiUtils.Companion.toStateFlow

class ItemsSectionAdapter :
    BannerSection(),
    View.OnClickListener {

    /**
     * A buffer of one lets tryEmit from onClick return without suspending. If a collector has not
     * yet taken the previous click, tryEmit fails and the click is dropped, and with no collector
     * the click is simply lost.
     */
    val defaultClicks = MutableSharedFlow<OrderCheckResponseItem>(extraBufferCapacity = 1)
    val defaultFlow = defaultClicks.asSharedFlow()

    val minusClicks = MutableSharedFlow<OrderCheckResponseItem>(extraBufferCapacity = 1)
    val minusFlow = minusClicks.asSharedFlow()

    val plusClicks = MutableSharedFlow<OrderCheckResponseItem>(extraBufferCapacity = 1)
    val plusFlow = plusClicks.asSharedFlow()

    val favoriteClicks = MutableSharedFlow<OrderCheckResponseItem>(extraBufferCapacity = 1)
    val favoriteFlow = favoriteClicks.asSharedFlow()

    val recipeClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val recipeFlow = recipeClicks.asSharedFlow()

    val storeItemClicks = MutableSharedFlow<Item>(extraBufferCapacity = 1)
    val storeItemFlow = storeItemClicks.asSharedFlow()

    val infoClicks = MutableSharedFlow<Pair<View, String>>(extraBufferCapacity = 1)
    /**
     * Only infoFlow goes through toStateFlow. The other streams are exposed as they are.
     */
    val infoFlow = infoClicks.toStateFlow()

    /**
     * Clicks in the nested analogues list go out through the two flows handed on here, so they
     * surface on recipeFlow and storeItemFlow.
     */
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = ItemInStoreViewHolder(view, this, recipeClicks, storeItemClicks)

    override fun getLayoutId(position: Int): Int = R.layout.item_item_check_in_store

    override fun onClick(v: View) {
        // Views without a holder tag fall through with no effect, and a row that no longer has an
        // adapter position (NO_POSITION) is ignored.
        synchronized(this) {
            if (v.tag is ItemInStoreViewHolder) {
                val holder = v.tag as ItemInStoreViewHolder
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                val item = getItem(position) as OrderCheckResponseItem
                val quantity = item.availableItems

                when (v.id) {
                    com.cyroren.pz.R.id.plus -> {
                        // Adding one is checked against limitValue. With availableItems 3 and
                        // limitValue 3, newQuantity is 4, which exceeds the limit, so the item
                        // goes out unchanged on favoriteClicks. With limitValue 5, totalItems
                        // grows by one and the item goes out on minusClicks.
                        val newQuantity = quantity + 1
                        if (newQuantity > item.limitValue) {
                            favoriteClicks.tryEmit(item)
                        } else {
                            item.totalItems += 1
                            minusClicks.tryEmit(item)
                        }
                    }
                    com.cyroren.pz.R.id.minus -> {
                        // Minus by one.
                        if (item.availableItems < item.totalItems) {
                            // When availableItems is below totalItems, the new total is counted
                            // from availableItems, so available 2 and total 5 give a total of 1.
                            // Otherwise a total of 4 simply becomes 3. In both cases the item goes
                            // out on minusClicks.
                            item.totalItems = quantity - 1
                        } else {
                            item.totalItems -= 1
                        }
                        minusClicks.tryEmit(item)
                    }
                    // Special items get the short special recipe text and the rest get the general
                    // one, paired with the clicked view on infoClicks.
                    com.cyroren.pz.R.id.ic_recipe -> {
                        if (item.isSpecial) {
                            val text = v.context.getString(com.cyroren.pz.R.string.text_recipe_special_short);
                            infoClicks.tryEmit(v to text)
                        } else {
                            val text = v.context.getString(com.cyroren.pz.R.string.text_recipe);
                            infoClicks.tryEmit(v to text)
                        }
                    }
                    com.cyroren.pz.R.id.favorite -> {
                        item.isFavorite = !item.isFavorite
                        plusClicks.tryEmit(item)
                    }
                    // Taps on the number picker or its value text end here without emitting
                    // anything.
                    com.cyroren.pz.R.id.numberPicker,
                    com.cyroren.pz.R.id.value ->{
                        return
                    }
                    else -> {
                        defaultClicks.tryEmit(item)
                    }
                }
            }
        }
    }

    /**
     * The casts assume this section holds only OrderCheckResponseItem rows and
     * ItemInStoreViewHolder holders; anything else throws ClassCastException.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        diffableItem: DiffableItem<*>?,
        position: Int,
        payloads: List<Any>?
    ) {
        val item = diffableItem as OrderCheckResponseItem
        holder as ItemInStoreViewHolder
        holder.viewBinding.apply {
            // Available items show price and counter controls; unavailable ones show only the
            // out-of-stock view.
            if (item.available) {
                val counterGroup = counterGroup
                val infoButton = infoButton
                val recipeIcon = recipeIcon
                val crossedLine = crossedLine
                val crossedPriceView = crossedPriceView
                val priceView = priceView
                val countTextView = counterValue
                val addButton = addButton

                var itemQuantity = item.availableItems

                // A positive count shows the counter with its value and hides the add button,
                // while zero or less shows the add button instead. For gifts the plus button is
                // INVISIBLE, so it keeps its space and the counter layout does not shift.
                if (itemQuantity > 0) {
                    counterGroup.visibility = View.VISIBLE
                    counterGroup.findViewById<View>(com.cyroren.pz.R.id.plus)
                        .visibility = if (item.isGift) View.INVISIBLE else View.VISIBLE
                    countTextView.text = itemQuantity.toString()
                    addButton.visibility = View.INVISIBLE
                } else {
                    counterGroup.visibility = View.GONE
                    addButton.visibility = View.VISIBLE
                }


                priceView.visibility = View.VISIBLE
                priceView.text = item.getPriceString(priceView.context)
                val priceCrossed = item.priceCrossed
                // A null crossed price is shown like a zero one, so no recycled colour or
                // visibility is kept.
                    // Only a positive crossed price shows the old price struck through and the
                    // current one in red.
                    if (priceCrossed != null && priceCrossed.toDouble() > 0.0) {
                        crossedPriceView.text = item.getCrossedPriceString(priceView.context)
                        priceView.setTextColor(
                            ContextCompat.getColor(
                                priceView.context,
                                com.cyroren.pz.R.color.red_text_color
                            )
                        )
                        crossedPriceView.visibility = View.VISIBLE
                        crossedLine.visibility = View.VISIBLE
                    } else {
                        priceView.setTextColor(
                            ContextCompat.getColor(
                                priceView.context,
                                com.cyroren.pz.R.color.black_text_color
                            )
                        )
                        crossedPriceView.visibility = View.GONE
                        crossedLine.visibility = View.GONE
                    }

                // Gifts hide the recipe and info buttons with INVISIBLE, so the buttons keep their
                // space in the row.
                if (item.isGift) {
                    recipeIcon.visibility = View.INVISIBLE
                    infoButton.visibility = View.INVISIBLE
                } else {
                    recipeIcon.visibility = View.VISIBLE
                    infoButton.visibility = View.VISIBLE
                }

                outOfStockView.visibility = View.GONE
            } else {
                crossedPriceView.visibility = View.GONE
                crossedLine.visibility = View.GONE
                priceView.visibility = View.GONE
                outOfStockView.visibility = View.VISIBLE
                counterGroup.visibility = View.GONE
                addButton.visibility = View.GONE
            }

            // Everything above also runs for payload updates, so count and price changes redraw
            // without reloading the image, stickers, labels and analogues below, which are set
            // only on a full bind.
            if (!payloads.isNullOrEmpty()) {
                return
            }

            val resources = holder.itemView.context.resources

            val nameView = nameView
            val analoguesList = analoguesList
            val stickerContainer: FlexboxLayout = stickerLayout
            val analoguesTitle = analoguesTitle
            val favoritesStoresLabel = favoriteStoresView
            val deliveryStoresLabel = deliveryStoresView
            val storeLabel = storesView

            nameView.text = item.name
            brandView.text = item.brandName
            favoriteCheckBox.isChecked = item.isFavorite
            imageView.load(item.detailImageUrl) {
                placeholder(com.cyroren.pz.R.drawable.placeholder_card)
                error(com.cyroren.pz.R.drawable.placeholder_card)
            }

            // All four ribbons are hidden on every full bind, so a recycled row does not keep one
            // from an earlier item.
            listOf(ribbonA, ribbonB, ribbonC, ribbonD).forEach { it.isVisible = false }
            populateLayoutWithDefaults(
                stickerContainer,
                item,
                listOf(
                    StickerType.HIT,
                    StickerType.BENEFIT,
                    StickerType.OFFER,
                    StickerType.ACCESSIBLE_PRICE,
                    StickerType.NEW
                ),
                StickerLayoutType.REGULAR_TEXT_EXPIRATION
            )
            // The stickers group shows only if populateLayoutWithDefaults added at least one child
            // to the container.
            stickersGroup.isVisible = stickerContainer.childCount != 0

            if (item.storesQuantity > 0) {
                storeLabel.visibility = View.VISIBLE
                // The count is passed twice, first to choose the plural form and then as the
                // format argument, so 1 store and 5 stores can read differently.
                storeLabel.text = resources.getQuantityString(
                    com.cyroren.pz.R.plurals.format_stores_quantity,
                    item.storesQuantity,
                    item.storesQuantity
                )
            } else {
                storeLabel.visibility = View.GONE
            }


            if (item.storesDeliveryQuantity > 0) {
                deliveryStoresLabel.visibility = View.VISIBLE
                deliveryStoresLabel.text = resources.getQuantityString(
                    com.cyroren.pz.R.plurals.format_stores_delivery_quantity,
                    item.storesDeliveryQuantity,
                    item.storesDeliveryQuantity
                )
            } else {
                // This label turns INVISIBLE rather than GONE like the other two labels, so it
                // still holds its space.
                deliveryStoresLabel.visibility = View.INVISIBLE
            }

            if (item.favoriteStoresQuantity > 0) {
                favoritesStoresLabel.visibility = View.VISIBLE
                favoritesStoresLabel.text = resources.getQuantityString(
                        com.cyroren.pz.R.plurals.format_favorite_stores_quantity,
                        item.favoriteStoresQuantity,
                        item.favoriteStoresQuantity
                    )
            } else {
                favoritesStoresLabel.visibility = View.GONE
            }

            val analogues = item.analogues
            // Non-empty analogues fill the holder's nested list under a title that names the item;
            // otherwise both the title and the list are hidden.
            if (analogues != null && analogues.isNotEmpty()) {
                analoguesTitle.text = holder.itemView.context.getString(
                    com.cyroren.pz.R.string.format_analogues,
                    item.name
                )
                analoguesTitle.visibility = View.VISIBLE
                analoguesList.visibility = View.VISIBLE
                holder.analoguesSection.submitList(analogues, null)
            } else {
                analoguesTitle.visibility = View.GONE
                analoguesList.visibility = View.GONE
            }
        }
    }
}
