/*
 * A composite view for the bonus amount that inflates spay_composite_layout_bonus_view and looks
 * up its text and icon children. It wraps them in a binding, tints the icon and colours the text
 * with a default colour taken from attributes. updateBonus later shows the row with a formatted
 * amount, or hides it. Visibility depends on the amount, on the isSpasiboBonus argument and on two
 * flags read from MessageUtils.
 */
package spay.sdk.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings

import java.text.DecimalFormat

import app.audio.MessageUtils

import spay.sdk.R

import payment.ScheduleReminderDialogBinding

class SpayBonusCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ScheduleReminderDialogBinding

    @ColorInt
    val defaultColor: Int

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so it becomes
        // a single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.spay_composite_layout_bonus_view, this, false)
        addView(view)

        // Binds the required child views, failing on the first one that is missing
        val bonusTextId = R.id.spay_rics_actv_spasibo_bonus
        // Construction throws as soon as either required child is missing, and the message names
        // the missing resource.
        val bonusText = ViewBindings.findChildViewById<SPayTextView>(view, bonusTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(bonusTextId))
            )
        val bonusIconId = R.id.spay_rics_iv_spasibo_icon
        val bonusIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, bonusIconId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(bonusIconId))
            )
        val root = view as ConstraintLayout
        // The inflated root is passed twice; updateBonus toggles visibility through
        // binding.spaySclbvRoot.
        binding = ScheduleReminderDialogBinding(root, bonusText, root)

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SpayBonusCompositeView,
            0,
            0
        )

        attributes.getColor(
            R.styleable.SpayBonusCompositeView_spay_bonus_view_selected_color,
            ContextCompat.getColor(context, R.color.spay_bonus_selected_color)
        )

        // If the attribute is not set, the colour falls back to R.color.spay_bonus_default_color.
        defaultColor = attributes.getColor(
            R.styleable.SpayBonusCompositeView_spay_bonus_view_default_color,
            ContextCompat.getColor(context, R.color.spay_bonus_default_color)
        )

        attributes.recycle()

        // The icon tint and the text colour both use defaultColor, so they always match after
        // construction.
        ColorStateList.valueOf(defaultColor).let { color: ColorStateList ->
            ImageViewCompat.setImageTintList(bonusIcon, color)
        }

        binding.bonusText.setTextColor(defaultColor)
    }

    fun updateBonus(
        bonus: Int,
        isSpasiboBonus: Boolean
    ) {
        // All four conditions must hold; a bonus of 0 or less, either MessageUtils flag being
        // false, or isSpasiboBonus being true hides the row.
        if (bonus > 0 && MessageUtils.bonusesAvailable && MessageUtils.bonusesEnabled && !isSpasiboBonus) {
            binding.spaySclbvRoot.visibility = View.VISIBLE

            // "#,###" groups thousands with the locale's separator, for example 12345 becomes
            // "12,345" in an English locale.
            val food = DecimalFormat("#,###").format(bonus)

            binding.bonusText.text = context.getString(R.string.spay_bonus_pattern, food)
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no layout space.
            binding.spaySclbvRoot.visibility = View.GONE
        }
    }
}
