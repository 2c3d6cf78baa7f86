/*
 * A text view that picks its spay_font typeface the same way as the SDK's buttons and edit texts.
 * It keeps the resource ids of its textColor and background attributes and reapplies both in
 * onThemeChanged. setHightlightedTexts stores text as spannable so that highlight spans on it are
 * kept.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import spay.sdk.R

import payment.ThemeChangeListener

open class SPayTextView : AppCompatTextView, ThemeChangeListener {
    @ColorRes
    val textColorResId: Int

    @DrawableRes
    val bntBackgroundResId: Int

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
        // This is 0 when textColor is missing or is a literal colour rather than a reference, and
        // in that case the colour is left as is on theme change.
        textColorResId = textColorAttr.getResourceId(0, 0)
        textColorAttr.recycle()

        val backgroundAttr = context.obtainStyledAttributes(attributes, intArrayOf(android.R.attr.background), 0, 0)
        // This is 0 when the view declares no background reference.
        bntBackgroundResId = backgroundAttr.getResourceId(0, 0)
        backgroundAttr.recycle()
    }

    /** Shows [texts], keeping the spans that highlight parts of it. */
    fun setHightlightedTexts(texts: CharSequence) {
        setText(texts, BufferType.SPANNABLE)
    }

    override fun onThemeChanged() {
        if (textColorResId != 0) setTextColor(context.getColor(textColorResId))
        // When the id is 0, setBackgroundResource removes the background, so a view without that
        // attribute ends up with none after a theme change.
        setBackgroundResource(bntBackgroundResId)
    }
}
