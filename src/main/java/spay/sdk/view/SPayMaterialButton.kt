/*
 * A Material button that sets the spay_font typeface once at construction. It also records the
 * resource ids behind its textColor and background attributes. onThemeChanged resolves those ids
 * again against the current context, so the colour and background follow a theme switch without
 * rebuilding the view.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.button.MaterialButton

import spay.sdk.R

import payment.ThemeChangeListener

class SPayMaterialButton : MaterialButton, ThemeChangeListener {
    @ColorRes
    val textColorResId: Int

    @DrawableRes
    val backgroundResId: Int

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attributes, defStyleAttr) {
        val attrs = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.SpayTextView,
            0,
            0
        )

        val font = when (attrs.getString(R.styleable.SpayTextView_spay_font) ?: "regular") {
            "medium" -> R.font.spay_sans_text_medium
            "semibold" -> R.font.spay_sans_text_semibold
            else -> R.font.spay_sans_text
        }

        typeface = ResourcesCompat.getFont(context, font)

        attrs.recycle()

        val textColorAttr = context.obtainStyledAttributes(attributes, intArrayOf(android.R.attr.textColor), 0, 0)
        // getResourceId returns 0 when textColor is absent or is not a resource reference, and
        // onThemeChanged then leaves the text colour untouched.
        textColorResId = textColorAttr.getResourceId(0, 0)
        textColorAttr.recycle()

        val backgroundAttr = context.obtainStyledAttributes(attributes, intArrayOf(android.R.attr.background), 0, 0)
        backgroundResId = backgroundAttr.getResourceId(0, 0)
        backgroundAttr.recycle()
    }

    override fun onThemeChanged() {
        // Background and tint are cleared first so that a tint from the old theme is not applied
        // over the new drawable.
        background = null
        backgroundTintList = null
        // mutate() gives this button its own drawable state instead of sharing it with other users
        // of the same resource.
        background = AppCompatResources.getDrawable(context, backgroundResId)?.mutate()
        if (textColorResId != 0) setTextColor(context.getColor(textColorResId))
        // Re-applies the current view state, such as pressed or enabled, to the freshly set
        // drawable before redrawing.
        refreshDrawableState()
        invalidate()
    }
}
