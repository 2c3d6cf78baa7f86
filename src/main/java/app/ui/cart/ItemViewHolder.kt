/*
 * Shows one item row: image carousel, name, stickers, bonuses, stock counts, price, and cart or
 * notify controls. The constructor routes every button and the row itself to one shared listener,
 * which must be a BaseSection. It tags each of them with this holder, so the listener can find the
 * row behind any click. bind refreshes the favorite and notify state on every call but redraws the
 * rest only when no partial-update payloads arrive, while bindButtons refreshes just the cart
 * controls. On a full bind, stickers are rebuilt as fresh views in a flexbox container, each laid
 * out by createLayoutParams and sized through dimensionToPixels.
 */
package app.ui.cart

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemItemBinding
import com.cyroren.pz.valueobject.Item
import com.google.android.flexbox.FlexboxLayout
import app.section.BaseSection
import app.storage.AppUtils.Companion.buildText
import app.ui.StickerType
import app.ui.UiUtils.Companion.bindRecipeBadge
import app.ui.buildStickerLabels
import app.ui.UiUtils.Companion.formatNumber
import app.ui.UiUtils.Companion.updateCartBadge
import app.ui.search.ItemNameSpanner
import by.kirich1409.viewbindingdelegate.viewBinding as LazyBindingDelegate

class ItemViewHolder(view: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    /**
     * The binding is created on first access; init touches it at once, so it exists before any
     * bind call.
     */
    val viewBinding: ItemItemBinding by LazyBindingDelegate { holder: ItemViewHolder ->
        ItemItemBinding.bind(holder.itemView)
    }
    /**
     * The cast throws ClassCastException at construction when the listener is not a BaseSection.
     * The same listener is later handed to the image carousel and to the expiration and recipe
     * badges.
     */
    private val clickListener = listener.also { it as BaseSection }

    init {
        viewBinding.plus.setOnClickListener(listener)
        viewBinding.minus.setOnClickListener(listener)
        viewBinding.buy.setOnClickListener(listener)
        viewBinding.numberPicker.setOnClickListener(listener)
        viewBinding.quantity.setOnClickListener(listener)
        viewBinding.favorite.setOnClickListener(listener)
        viewBinding.notify.setOnClickListener(listener)
        // Each tag points back to this holder, so the shared listener can reach the bound row from
        // whichever view was clicked, including the row itself.
        viewBinding.plus.tag = this
        viewBinding.minus.tag = this
        viewBinding.buy.tag = this
        viewBinding.numberPicker.tag = this
        viewBinding.quantity.tag = this
        viewBinding.favorite.tag = this
        viewBinding.notify.tag = this
        view.tag = this
        view.setOnClickListener(listener)
    }

    /**
     * A null item leaves every view as it was. Favorite and notify state are refreshed on every
     * call, partial updates included; everything else only on a full bind.
     */
    fun bind(item: Item?, showPricesOnly: Boolean, payloads: List<Any>?) {
        with(viewBinding) {
            if (item == null) {
                return
            }
            favorite.isChecked = item.isFavorite
            // The notify label is set here as well as in the unavailable branch below, so a
            // payload-only update still refreshes its text, icon and color.
            if (item.isNotify) {
                notify.text = notify.context.getString(R.string.text_remove_from_notice_list)
                notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                notify.setTextColor(ContextCompat.getColor(notify.context, R.color.black_text_color))
            } else {
                notify.text = notify.context.getString(R.string.text_notify_on_arrival_list)
                notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                notify.setTextColor(ContextCompat.getColor(notify.context, R.color.contrast_text_color))
            }
            // A full rebind happens only without partial-update payloads
            if (payloads.isNullOrEmpty()) {

                name.text = buildText(ItemNameSpanner(item, this))

                // Caps the carousel at five URLs. With no URL list it gets a single null entry, so
                // the pager still has one page.
                val images = item.listImagesUrl?.take(5) ?: listOf(null)
                imagesPager.adapter = ImageCarouselAdapter(images, clickListener, this@ItemViewHolder)

                // The indicator counts the full list, not the capped one: one URL hides it, while
                // seven URLs show it over a pager of five pages.
                if ((item.listImagesUrl?.size ?: 0) > 1) {
                    indicator.visibility = View.VISIBLE
                    indicator.setViewPager(imagesPager)
                } else {
                    indicator.visibility = View.GONE
                }

                // Every optional badge is reset before rebuilding, because a recycled holder still
                // shows the previous item's state. removeAllViews drops the stickers added by the
                // last bind, which would otherwise pile up.
                star.visibility = View.GONE
                ratingValue.visibility = View.GONE

                percentSticker.visibility = View.GONE
                zooIcon.visibility = View.GONE
                sticker.visibility = View.GONE
                expiration.visibility = View.GONE
                icRecipe.visibility = View.GONE
                stickersContainer.visibility = View.VISIBLE
                stickersContainer.removeAllViews()

                // Скидочный бейдж
                item.discountPercent?.let {
                    // Truncates the percent toward zero and adds a minus sign: a discount of 15.7
                    // becomes -15 and then -15%.
                    val sticker = "%s%%".format("-%s".format(it.toInt()))

                    // A nonzero expiration date switches the discount badge to its expiration
                    // background.
                    val isExpitationSticker = item.expirationDate != 0L
                    stickersContainer.addView(TextView(itemView.context).apply {
                        layoutParams = createLayoutParams()
                        height = dimensionToPixels(R.dimen.base_16)
                        setBackgroundResource(
                            if (isExpitationSticker) {
                                R.drawable.bg_percent_sticker_expiration
                            } else {
                                R.drawable.bg_percent_sticker
                            }
                        )
                        gravity = Gravity.CENTER_VERTICAL
                        setPaddingRelative(dimensionToPixels(R.dimen.base_6), 0, dimensionToPixels(R.dimen.base_6), 0)
                        TextViewCompat.setTextAppearance(this, R.style.Roboto_Bold_8)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        text = sticker
                    })
                }
                if (item.isZoo) {
                    stickersContainer.addView(ImageView(itemView.context).apply {
                        layoutParams = createLayoutParams().apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = dimensionToPixels(R.dimen.base_16)
                        }
                        setImageResource(R.drawable.ic_logo_zoo)
                        contentDescription = null
                    })
                }
                // The labels for these six sticker types are added after the discount and zoo
                // badges and before the expiration and recipe badges.
                val labels = buildStickerLabels(
                    item,
                    itemView.context,
                    listOf(
                        StickerType.HIT, StickerType.BENEFIT, StickerType.OFFER,
                        StickerType.ACCESSIBLE_PRICE, StickerType.NEW, StickerType.GIFT
                    ),
                    false
                )

                labels.forEach { text ->
                    stickersContainer.addView(TextView(itemView.context).apply {
                        layoutParams = createLayoutParams()
                        minHeight = dimensionToPixels(R.dimen.base_16)
                        setBackgroundResource(R.drawable.bg_sticker)
                        gravity = Gravity.CENTER_VERTICAL
                        includeFontPadding = false
                        setPaddingRelative(
                            dimensionToPixels(R.dimen.base_6),
                            dimensionToPixels(R.dimen.base_3),
                            dimensionToPixels(R.dimen.base_6),
                            dimensionToPixels(R.dimen.base_3)
                        )
                        isAllCaps = true
                        TextViewCompat.setTextAppearance(this, R.style.Roboto_Bold_8)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        this.text = text
                    })
                }

                // The expiration icon carries the expiration id and this holder as its tag, so the
                // shared listener can identify both the action and the row.
                if (item.expirationDate != 0L) {
                    stickersContainer.addView(ImageView(itemView.context).apply {
                        layoutParams = createLayoutParams().apply {
                            width = dimensionToPixels(R.dimen.base_16)
                            height = dimensionToPixels(R.dimen.base_16)
                        }
                        contentDescription = null
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageResource(R.drawable.ic_time)
                        setOnClickListener(clickListener)
                        this.id = R.id.expiration
                        tag = this@ItemViewHolder
                    })
                }
                // The recipe badge is built first and added only if bindRecipeBadge leaves it
                // visible, so a hidden badge takes no space in the flexbox.
                TextView(itemView.context).apply {
                    layoutParams = createLayoutParams()
                    height = dimensionToPixels(R.dimen.base_16)
                    setBackgroundResource(R.drawable.bg_sticker)
                    setPaddingRelative(dimensionToPixels(R.dimen.base_6), 0, dimensionToPixels(R.dimen.base_6), 0)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.reciepe_icon, 0, 0, 0)
                    compoundDrawablePadding = dimensionToPixels(R.dimen.base_2)
                    this.id = R.id.ic_recipe
                    tag = this@ItemViewHolder
                    setOnClickListener(clickListener)
                    bindRecipeBadge(item, this)
                }.takeIf { it.isVisible }?.let { stickersContainer.addView(it) }
                // Null bonuses count as zero; bonuses show only when positive and the item is
                // available.
                val bonusesValue = item.bonuses ?: 0.0
                if (bonusesValue > 0.0 && item.isAvailable()) {
                    bonusesGroup.visibility = View.VISIBLE
                    bonuses.text = formatNumber(bonusesValue, bonuses.context, R.string.format_plus)
                } else {
                    bonusesGroup.visibility = View.GONE
                }
                if (item.storesQuantity > 0) {
                    storesQuantity.visibility = View.VISIBLE
                    storesQuantity.text = item.getStoresQuantityText(itemView.context)
                } else {
                    // INVISIBLE keeps the line's space, unlike GONE, so the row layout does not
                    // shift between items with and without store stock.
                    storesQuantity.visibility = View.INVISIBLE
                }

                // Delivery stock shows when it is positive and either the item is OTC but not
                // special, or no store has it. For example, a store count of 0 with a delivery
                // count of 3 shows it whatever the OTC flag.
                if (item.storesDeliveryQuantity > 0 && ((item.isOtc && !item.isSpecial) || item.storesQuantity == 0)) {
                    storesDeliveryQuantity.visibility = View.VISIBLE
                    storesDeliveryQuantity.text = item.getStoresDeliveryQuantityText(itemView.context)
                } else {
                    storesDeliveryQuantity.visibility = View.INVISIBLE
                }
                deliveryIcon.visibility = if (item.isCourierDelivery) View.VISIBLE else View.GONE

                // Prices-only formatting applies only when the item has no promo period.
                price.text = item.getPriceString(price.context, showPricesOnly && item.promoPeriod.isNullOrEmpty())
                // Available items show cart controls and, if set, a crossed-out price. Unavailable
                // ones hide the picker, the buy button and the crossed price, and show the notify
                // button instead.
                if (item.isAvailable()) {
                    updateCartBadge(numberPicker, quantity, buy, item)
                    if (item.priceCrossed != null) {
                        priceCrossed.text = item.getCrossedPriceString(price.context)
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
                    notify.visibility = View.VISIBLE
                    if (item.isNotify) {
                        notify.text = notify.context.getString(R.string.text_remove_from_notice_list)
                        notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                        notify.setTextColor(ContextCompat.getColor(notify.context, R.color.black_text_color))
                    } else {
                        notify.text = notify.context.getString(R.string.text_notify_on_arrival_list)
                        notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                        notify.setTextColor(ContextCompat.getColor(notify.context, R.color.contrast_text_color))
                    }
                    numberPicker.visibility = View.GONE
                    buy.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Converts a dimension resource to whole pixels for the current display density.
     */
    fun dimensionToPixels(@DimenRes id: Int): Int {
        return itemView.resources.getDimensionPixelSize(id)
    }

    /**
     * Each call makes a fresh params object, so the width and height that callers set afterwards
     * affect only that one sticker. The end and bottom margins space stickers apart when the
     * flexbox wraps.
     */
    fun createLayoutParams(): FlexboxLayout.LayoutParams {
        return FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = dimensionToPixels(R.dimen.base_4)
            bottomMargin = dimensionToPixels(R.dimen.base_4)
        }
    }

    /**
     * Refreshes only the cart controls, letting callers update the quantity display without
     * rebinding the rest of the row.
     */
    fun bindButtons(item: Item) = with(viewBinding) {
        updateCartBadge(numberPicker, quantity, buy, item)
    }
}
