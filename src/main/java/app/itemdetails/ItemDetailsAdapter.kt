/*
 * Binds one item's detail card inside a RecyclerView and turns taps on it into events on shared
 * flows. createViewHolder builds an ItemDetailViewHolder with this adapter as click listener, and
 * hooks the media strip so each settled swipe emits its snapped position. bindViewHolder then
 * fills the card from an Item, splitting its media into image, video and CDN video sections.
 * Values not held by the Item (rating, compact, promoPriceEnabled) are read from adapter state at
 * bind time, so a change shows only after a rebind. onClick maps the tapped view id to one of the
 * flows.
 */
package app.itemdetails

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults
import app.ui.tintCompoundDrawables
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.CurrentLongTime
import com.cyroren.pz.valueobject.ImagePreview
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.floor

/**
 * compact hides the full-mode layout on every bind; lifecycle and videoTimes are handed unchanged
 * to each holder this adapter creates.
 */
internal class ItemDetailsAdapter(
    val compact: Boolean,
    val lifecycle: Lifecycle,
    val videoTimes: SparseArray<CurrentLongTime>,
) : BannerView(), View.OnClickListener {
    /**
     * Every flow here has no replay and one buffer slot: tryEmit drops the event when nobody
     * collects, and when a collector lags, a second pending event makes tryEmit return false and
     * is lost instead of blocking the click handler.
     */
    val favoriteClick =
        MutableSharedFlow<Item>(
            extraBufferCapacity = 1,
        )
    val videoClick =
        MutableSharedFlow<ImagePreview>(
            extraBufferCapacity = 1,
        )
    val availabilityClick =
        MutableSharedFlow<Item>(
            extraBufferCapacity = 1,
        )

    /**
     * Shared by every bound card; null hides the rating view, any other value is shown on the next
     * bind.
     */
    var rating: Double? = null

    val notifyClick =
        MutableSharedFlow<Item>(
            extraBufferCapacity = 1,
        )
    val richContentClick =
        MutableSharedFlow<Item>(
            extraBufferCapacity = 1,
        )
    val mediaClick =
        MutableSharedFlow<CdnVideoPreview>(
            extraBufferCapacity = 1,
        )

    /** The media strip's snapped position, sent each time a swipe settles. */
    val imagePositions = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Analytics event names from the card (logged by the screen). */
    val analyticsEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Screens the card asks to open; the details row is refreshed when they return. */
    val activityRequests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    /** Review screens the card asks to open; the lists are refreshed when one returns RESULT_OK. */
    val reviewRequests = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    /** Sign-in requests from the card. */
    val loginRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Takes effect only for items whose promoPeriod is null or empty; see the price binding.
     */
    var promoPriceEnabled: Boolean = false

    /**
     * Every item type inflates the same layout.
     */
    override fun getLayoutId(itemType: Int): Int {
        return R.layout.item_item_detail
    }

    override fun createViewHolder(
        itemType: Int,
        view: View,
    ): ItemDetailViewHolder {
        return ItemDetailViewHolder(
            view,
            this,
            videoClick,
            mediaClick,
            lifecycle,
            videoTimes,
        ).also { holder ->
            holder.viewBinding.mediaRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Reports only once scrolling is idle, so one fling yields one position; if the
                // snap helper finds no snapped view, nothing is sent.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    val snapped = holder.snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    imagePositions.tryEmit(recyclerView.getChildAdapterPosition(snapped))
                }
            })
        }
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: Any?,
    ) {
        val holder = viewHolder as ItemDetailViewHolder
        // A null model returns before anything is bound, so the recycled views keep whatever the
        // previous item set.
        val item = model as Item? ?: return
        val binding = holder.viewBinding
        binding.name.text = item.name
        // Example: 2 images, 1 video and no CDN videos give 3, so all three sections get their
        // lists and the indicator is shown.
        val mediaCount =
            (item.images?.size ?: 0) +
                (item.videoUrls?.size ?: 0) +
                (item.cdnVideoUrls?.size ?: 0)
        if (mediaCount == 0) {
            // a single empty entry shows the image placeholder
            holder.imagesSection.differ.submitList(listOf(null), null)
            // The other two sections are cleared so a recycled holder does not keep the previous
            // item's videos next to the placeholder.
            holder.videoSection.differ.submitList(null, null)
            holder.lifecycleSection.submitList(null, null)
        } else {
            holder.imagesSection.differ.submitList(item.images, null)
            holder.videoSection.differ.submitList(item.videoUrls, null)
            holder.lifecycleSection.submitList(item.cdnVideoUrls, null)
            // The snap helper is attached only when there is real media; re-attaching it to the
            // same list on a later bind is ignored by SnapHelper.
            holder.snapHelper.attachToRecyclerView(binding.mediaRecyclerView)
        }
        binding.indicator.refresh()
        // Hidden when there is at most one media entry, which includes the placeholder case.
        binding.indicator.isVisible = mediaCount > 1
        binding.imageDescription.text = item.imageDescr
        binding.favorite.isChecked = item.isFavorite
        val currentRating = rating
        if (currentRating != null) {
            val text = binding.rating.context.getString(R.string.format_rating, currentRating)
            // The formatted text can carry a comma decimal separator depending on locale;
            // replacing it makes a rating such as 4,5 read 4.5.
            binding.rating.text = text.replace(",", ".")
            binding.rating.isVisible = true
        } else {
            binding.rating.isVisible = false
        }
        binding.fullModeLayout.isVisible = !compact
        binding.richContentButton.isVisible = !item.richContentUrl.isNullOrEmpty()
        if (item.discountPercent != null) {
            // Nests two formats: a discount of 15 becomes -15 and then -15%.
            binding.discount.text = "%s%%".format("-%s".format(item.discountPercent))
            binding.discount.isVisible = true
        } else {
            binding.discount.isVisible = false
        }
        // the discount and these labels are kept hidden; the zoo label is set again below
        binding.hiddenBadge.isVisible = false
        binding.discount.isVisible = false
        binding.hiddenLabel.isVisible = false
        binding.zooLabel.isVisible = false
        populateLayoutWithDefaults(
            binding.stickers,
            item,
            listOf(
                StickerType.HIT,
                StickerType.BENEFIT,
                StickerType.OFFER,
                StickerType.ACCESSIBLE_PRICE,
                StickerType.NEW,
            ),
            StickerLayoutType.REGULAR_TEXT_EXPIRATION,
            false,
        )
        // Shown only if populateLayoutWithDefaults added at least one sticker view.
        binding.stickersContainer.isVisible = binding.stickers.childCount > 0
        if (item.storesQuantity > 0) {
            binding.storesQuantity.isVisible = true
            // The count is passed twice, once to pick the plural form and once as the format
            // argument; zero or less hides the line instead.
            binding.storesQuantity.text =
                holder.itemView.context.resources.getQuantityString(
                    R.plurals.format_stores_quantity,
                    item.storesQuantity,
                    item.storesQuantity,
                )
        } else {
            binding.storesQuantity.isVisible = false
        }
        if (item.storesDeliveryQuantity > 0) {
            binding.storesDeliveryQuantity.isVisible = true
            binding.storesDeliveryQuantity.text =
                holder.itemView.context.resources.getQuantityString(
                    R.plurals.format_stores_delivery_quantity,
                    item.storesDeliveryQuantity,
                    item.storesDeliveryQuantity,
                )
        } else {
            binding.storesDeliveryQuantity.isVisible = false
        }
        if (item.favoriteStoresQuantity > 0) {
            binding.favoriteStoresQuantity.isVisible = true
            binding.favoriteStoresQuantity.text =
                holder.itemView.context.resources.getQuantityString(
                    R.plurals.format_favorite_stores_quantity,
                    item.favoriteStoresQuantity,
                    item.favoriteStoresQuantity,
                )
        } else {
            binding.favoriteStoresQuantity.isVisible = false
        }
        // Price lines appear only for available items; the crossed price and its group are shown
        // together, and only when priceCrossed is set.
        if (item.isAvailable()) {
            val context = binding.price.context
            binding.price.text =
                item.getPriceString(context, promoPriceEnabled && item.promoPeriod.isNullOrEmpty())
            binding.price.isVisible = true
            if (item.priceCrossed != null) {
                binding.priceCrossed.text = item.getCrossedPriceString(binding.price.context)
                binding.priceCrossed.isVisible = true
                binding.crossedPriceGroup.isVisible = true
            } else {
                binding.priceCrossed.isVisible = false
                binding.crossedPriceGroup.isVisible = false
            }
        } else {
            binding.price.isVisible = false
            binding.priceCrossed.isVisible = false
            binding.crossedPriceGroup.isVisible = false
        }
        // Two exclusive states: the availability button for available items, or the unavailable
        // label plus a notify button whose text, icon and color show whether a notice is already
        // set.
        if (item.isAvailable()) {
            binding.unavailableLabel.isVisible = false
            binding.notify.isVisible = false
            binding.availability.isVisible = true
        } else {
            binding.unavailableLabel.isVisible = true
            binding.notify.isVisible = true
            binding.availability.isVisible = false
            if (item.isNotify) {
                binding.notify.text = binding.notify.context.getString(R.string.text_remove_from_notice)
                binding.notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_on, 0, 0, 0)
                binding.notify.setTextColor(ContextCompat.getColor(binding.notify.context, R.color.black))
            } else {
                binding.notify.text = binding.notify.context.getString(R.string.text_notify_on_arrival)
                binding.notify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_off, 0, 0, 0)
                binding.notify.setTextColor(
                    ContextCompat.getColor(binding.notify.context, R.color.contrast_text_color),
                )
            }
            // Runs after the icon has been replaced, so it acts on the drawable just set.
            tintCompoundDrawables(binding.notify)
        }
        // Must follow the availability block: a promo period hides the availability button even
        // for an available item, overriding the earlier true.
        if (!item.promoPeriod.isNullOrEmpty()) {
            binding.availability.isVisible = false
            binding.nonPromoLayout.isVisible = false
        } else {
            binding.nonPromoLayout.isVisible = true
        }
        // Null bonuses count as 0.0 and hide the block; NaN also fails the > 0.0 test and is
        // hidden.
        val bonuses = item.bonuses ?: 0.0
        if (bonuses > 0.0) {
            binding.bonusesLayout.isVisible = true
            // Whole amounts use the integer format: 5.0 takes the int string and 2.5 the double
            // one; positive infinity equals its own floor, so the isInfinite check sends it to the
            // double format.
            if (bonuses == floor(bonuses) && !bonuses.isInfinite()) {
                binding.bonusesText.text =
                    binding.bonusesText.resources.getString(R.string.format_plus_bonuses_int, bonuses)
            } else {
                binding.bonusesText.text =
                    binding.bonusesText.resources.getString(R.string.format_plus_bonuses_double, bonuses)
            }
        } else {
            binding.bonusesLayout.isVisible = false
        }
        binding.courierDelivery.isVisible = item.isCourierDelivery
        binding.zooLabel.isVisible = item.isZoo
        // isOtc wins over isSpecial; the last two branches cover every non-OTC item, so the recipe
        // view is always either hidden or filled.
        when {
            item.isOtc -> binding.recipe.isVisible = false
            item.isSpecial -> {
                binding.recipe.text = binding.root.context.getString(R.string.text_recipe_special)
                val color = ContextCompat.getColor(binding.root.context, R.color.color_recipe_special)
                // The cast requires the recipe background to be a GradientDrawable and throws
                // otherwise; the color is set on that drawable before it is assigned back.
                val drawable = binding.recipe.background as GradientDrawable
                drawable.setColor(color)
                binding.recipe.background = drawable
                binding.recipe.isVisible = true
            }
            !item.isSpecial -> {
                binding.recipe.text = binding.root.context.getString(R.string.text_recipe)
                val color = ContextCompat.getColor(binding.root.context, R.color.color_recipe)
                val drawable = binding.recipe.background as GradientDrawable
                drawable.setColor(color)
                binding.recipe.background = drawable
                binding.recipe.isVisible = true
            }
        }
    }

    /**
     * Only views tagged with an ItemDetailViewHolder are handled; the Item comes from the
     * adapter's item property, a null one emits nothing, and view ids not listed are ignored.
     */
    override fun onClick(v: View) {
        if (v.tag is ItemDetailViewHolder) {
            val current = item as Item?
            if (current != null) {
                when (v.id) {
                    R.id.availability ->
                        availabilityClick.tryEmit(
                            current,
                        )
                    R.id.favorite -> {
                        favoriteClick.tryEmit(current)
                        return
                    }
                    R.id.notify -> {
                        notifyClick.tryEmit(current)
                        return
                    }
                    R.id.rich_content_button -> {
                        richContentClick.tryEmit(current)
                        return
                    }
                }
            }
        }
    }
}
