/*
 * Builds a product card's row of stickers inside a FlexboxLayout, which wraps its children in the
 * order they are added. buildStickerLabels merges the item's own badge strings with at most one
 * main sticker picked by a priority chain and the enabled sticker types. populateLayout clears the
 * layout, then adds a discount percent sticker, the text labels, an expiration view and a recipe
 * badge, in that order, with sizes and styles chosen by the ordinal of the layout type.
 * layoutParams gives every child the same wrap-content size and spacing, and
 * populateLayoutWithDefaults calls populateLayout with no click handling.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.google.android.flexbox.FlexboxLayout

/**
 * Returns the sticker texts to show: the item's badge strings first, then the main sticker if one
 * applies and is not already among them. For example, stickers ["  Sale ", null, ""] become
 * ["Sale"], and an item flagged as a hit with HIT enabled then yields ["Sale", <hit label>].
 */
fun buildStickerLabels(item: ProductCard, context: Context, enabledStickers: List<StickerType>, stickersTogetherEnabled: Boolean): List<String> {
    // Null entries are dropped, the rest trimmed, and strings left blank removed; a null list
    // gives an empty one. Repeated badge strings are kept as they are.
    val validBadgeStickers = item.stickers?.mapNotNull { it?.trim() }?.filter { it.isNotEmpty() } ?: emptyList<String>()
    // At most one main sticker is chosen, the first match in this order: hit, benefit, offer,
    // accessible price, new, gift. When stickersTogetherEnabled is true, gift moves to the front;
    // otherwise it is only reached by the last branch.
    val mainSticker = if (stickersTogetherEnabled && item.isGift && enabledStickers.contains(StickerType.GIFT)) {
        context.getString(R.string.label_sticker_gift)
    } else if (item.isHit && enabledStickers.contains(StickerType.HIT)) {
        context.getString(R.string.label_sticker_hit)
    } else if (item.isBenefit && enabledStickers.contains(StickerType.BENEFIT)) {
        context.getString(R.string.label_sticker_benefit)
    } else if (item.isOffer && enabledStickers.contains(StickerType.OFFER)) {
        context.getString(R.string.label_sticker_offer)
    } else if (item.isAccessiblePrice && enabledStickers.contains(StickerType.ACCESSIBLE_PRICE)) {
        context.getString(R.string.label_sticker_accessible_price)
    } else if (item.isNew && enabledStickers.contains(StickerType.NEW)) {
        context.getString(R.string.label_sticker_new)
    } else if (item.isGift && enabledStickers.contains(StickerType.GIFT)) {
        context.getString(R.string.label_sticker_gift)
    } else {
        null
    }

    return when {
        validBadgeStickers.isEmpty() -> if (mainSticker == null) emptyList<String>() else listOf(mainSticker)
        mainSticker == null -> validBadgeStickers
        // Matching ignores case, so a badge "HIT" stops a main sticker "Hit" from being added
        // twice.
        validBadgeStickers.any { it.equals(mainSticker, ignoreCase = true) } -> validBadgeStickers
        else -> validBadgeStickers + mainSticker
    }
}

/**
 * Builds the children fresh on each call and removes the old ones first, so repeated binds of the
 * same layout, as with a recycled row, never stack stickers. When clickListener is given, the
 * clickable views get a fixed id and the viewHolder as their tag, so one shared listener can tell
 * which view and which row was tapped.
 */
fun populateLayout(layout: FlexboxLayout, item: ProductCard, enabledStickers: List<StickerType>, layoutType: StickerLayoutType, stickersTogetherEnabled: Boolean, clickListener: View.OnClickListener?, viewHolder: RecyclerView.ViewHolder?): Unit {
    // The layout is made visible even if no child ends up being added.
    layout.visibility = View.VISIBLE
    layout.removeAllViews()
    val expiration = item.getExpirationText(layout.context)
    // The percent is cut to an Int, then "-" and "%" are added around it, so 15 becomes "-15%". A
    // null discount gives no percent sticker.
    val percentLabel = item.discountPercent?.toInt()?.let { "%s%%".format("-%s".format(it)) }
    val labels = buildStickerLabels(item, layout.context, enabledStickers, stickersTogetherEnabled)
    if (percentLabel != null && percentLabel.isNotEmpty()) {
        val context = layout.context
        val shouldReplaceExpirationIcon = expiration != null
        val stickerView = TextView(context)
        stickerView.layoutParams = layoutParams(context, layoutType)
        // Styling keys on the enum ordinal, not the constant, so reordering StickerLayoutType
        // changes which style each type gets; any ordinal past 3 throws. Ordinals 0 and 3 get the
        // small 16-pixel-dimension style, 1 and 2 the larger 26 one.
        when (layoutType.ordinal) {
            0 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_16))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), 0, context.resources.getDimensionPixelSize(R.dimen.base_6), 0)
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            1 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_26))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_11), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_11), context.resources.getDimensionPixelSize(R.dimen.base_2))
                TextViewCompat.setTextAppearance(stickerView, R.style.RalewayBold_14)
            }
            2 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_26))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_11), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_11), context.resources.getDimensionPixelSize(R.dimen.base_2))
                TextViewCompat.setTextAppearance(stickerView, R.style.RalewayBold_14)
            }
            3 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_16))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), 0, context.resources.getDimensionPixelSize(R.dimen.base_6), 0)
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        stickerView.gravity = Gravity.CENTER_VERTICAL
        // The expiration background is used only for COMPACT and only when an expiration text
        // exists; an empty text still selects it, though no expiration view is added for it below.
        stickerView.setBackgroundResource(if (shouldReplaceExpirationIcon && layoutType == StickerLayoutType.COMPACT) R.drawable.bg_percent_sticker_expiration else R.drawable.bg_percent_sticker)
        stickerView.setTextColor(ContextCompat.getColor(context, R.color.white))
        stickerView.text = percentLabel
        layout.addView(stickerView)
    }
    // Each label gets its own TextView in the order buildStickerLabels returned.
    for (label in labels) {
        val context = layout.context
        val stickerView = TextView(context)
        stickerView.layoutParams = layoutParams(context, layoutType)
        stickerView.setBackgroundResource(R.drawable.bg_sticker)
        stickerView.gravity = Gravity.CENTER_VERTICAL
        stickerView.includeFontPadding = false
        // Labels are shown upper case whatever their source text.
        stickerView.isAllCaps = true
        when (layoutType.ordinal) {
            0 -> {
                // Ordinals 0 and 3 use a minimum height, so the sticker can grow taller if its
                // text needs it, while ordinals 1 and 2 set a fixed height.
                stickerView.minHeight = context.resources.getDimensionPixelSize(R.dimen.base_16)
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3))
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            1 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_26))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3))
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            2 -> {
                stickerView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_26))
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3))
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            3 -> {
                stickerView.minHeight = context.resources.getDimensionPixelSize(R.dimen.base_16)
                stickerView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3), context.resources.getDimensionPixelSize(R.dimen.base_6), context.resources.getDimensionPixelSize(R.dimen.base_3))
                TextViewCompat.setTextAppearance(stickerView, R.style.Roboto_Bold_8)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        stickerView.setTextColor(ContextCompat.getColor(context, R.color.white))
        stickerView.text = label
        layout.addView(stickerView)
    }
    if (expiration != null && expiration.isNotEmpty()) {
        val context = layout.context
        // Some layout types show only a clock icon, the others show the expiration text next to it
        val expirationView: View = when (layoutType.ordinal) {
            // Ordinals 0 and 2 get a 16-by-16 clock icon with no accessibility text; its params
            // are changed in place, which is safe because layoutParams returns a new object on
            // each call.
            0 -> {
                val iconView = ImageView(context)
                val params = layoutParams(context, layoutType)
                params.width = context.resources.getDimensionPixelSize(R.dimen.base_16)
                params.height = context.resources.getDimensionPixelSize(R.dimen.base_16)
                iconView.layoutParams = params
                iconView.contentDescription = null
                iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                iconView.setImageResource(R.drawable.ic_time)
                if (clickListener != null) {
                    iconView.id = R.id.expiration
                    iconView.tag = viewHolder
                    iconView.setOnClickListener(clickListener)
                }
                iconView
            }
            // Ordinals 1 and 3 show the expiration text in orange, with the clock drawn at its
            // start.
            1 -> {
                val textView = TextView(context)
                textView.layoutParams = layoutParams(context, layoutType)
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
                textView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.base_6)
                TextViewCompat.setTextAppearance(textView, R.style.Roboto_Bold_13)
                textView.setTextColor(ContextCompat.getColor(context, R.color.orange))
                textView.text = expiration
                if (clickListener != null) {
                    textView.id = R.id.expiration
                    textView.tag = viewHolder
                    textView.setOnClickListener(clickListener)
                }
                textView
            }
            2 -> {
                val iconView = ImageView(context)
                val params = layoutParams(context, layoutType)
                params.width = context.resources.getDimensionPixelSize(R.dimen.base_16)
                params.height = context.resources.getDimensionPixelSize(R.dimen.base_16)
                iconView.layoutParams = params
                iconView.contentDescription = null
                iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                iconView.setImageResource(R.drawable.ic_time)
                if (clickListener != null) {
                    iconView.id = R.id.expiration
                    iconView.tag = viewHolder
                    iconView.setOnClickListener(clickListener)
                }
                iconView
            }
            3 -> {
                val textView = TextView(context)
                textView.layoutParams = layoutParams(context, layoutType)
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
                textView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.base_6)
                TextViewCompat.setTextAppearance(textView, R.style.Roboto_Bold_13)
                textView.setTextColor(ContextCompat.getColor(context, R.color.orange))
                textView.text = expiration
                if (clickListener != null) {
                    textView.id = R.id.expiration
                    textView.tag = viewHolder
                    textView.setOnClickListener(clickListener)
                }
                textView
            }
            else -> throw NoWhenBranchMatchedException()
        }
        layout.addView(expirationView)
    }
    // The recipe badge is always built with a fixed small height, whatever the layout type, and
    // ends up as the last child.
    val context = layout.context
    val recipeView = TextView(context)
    recipeView.layoutParams = layoutParams(context, layoutType)
    recipeView.setHeight(context.resources.getDimensionPixelSize(R.dimen.base_16))
    recipeView.setBackgroundResource(R.drawable.bg_sticker)
    recipeView.setPaddingRelative(context.resources.getDimensionPixelSize(R.dimen.base_6), 0, context.resources.getDimensionPixelSize(R.dimen.base_6), 0)
    recipeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reciepe_icon, 0, 0, 0)
    recipeView.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.base_2)
    // The id lets a shared listener tell a recipe tap apart from an expiration tap.
    if (clickListener != null) {
        recipeView.id = R.id.ic_recipe
        recipeView.tag = viewHolder
        recipeView.setOnClickListener(clickListener)
    }
    UiUtils.bindRecipeBadge(item, recipeView)
    // Only the view's visibility after UiUtils.bindRecipeBadge has run decides whether it is
    // added; a new TextView starts VISIBLE, so it is added unless that call changes this.
    val visibleRecipeView = if (recipeView.visibility != View.VISIBLE) null else recipeView
    if (visibleRecipeView != null) {
        layout.addView(visibleRecipeView)
    }
}

/**
 * Binds the stickers without any click handling, so the expiration and recipe views get no id, tag
 * or listener. When stickersTogetherEnabled is left false, gift is the last choice for the main
 * sticker.
 */
fun populateLayoutWithDefaults(layout: FlexboxLayout, item: ProductCard, enabledStickers: List<StickerType>, layoutType: StickerLayoutType, stickersTogetherEnabled: Boolean = false): Unit {
    populateLayout(layout, item, enabledStickers, layoutType, stickersTogetherEnabled, null, null)
}

/**
 * Returns a new wrap-content LayoutParams for every child, with base_4 end and bottom margins.
 * These margins space the stickers within a row and between wrapped rows. A new object is needed
 * each time because callers such as the icon branch change its width and height.
 */
fun layoutParams(context: Context, layoutType: StickerLayoutType): FlexboxLayout.LayoutParams {
    val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.base_4)
    layoutParams.bottomMargin = if (layoutType != StickerLayoutType.COMPACT && layoutType != StickerLayoutType.TEXT_ONLY) {
        context.resources.getDimensionPixelSize(R.dimen.base_4)
    } else {
        context.resources.getDimensionPixelSize(R.dimen.base_4)
    }
    return layoutParams
}
