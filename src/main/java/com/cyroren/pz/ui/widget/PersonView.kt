package com.cyroren.pz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The figure over the delivery address form: it rises while the phone field has focus
 * (startAnimation) and settles back when the field loses it (endAnimation).
 */
class PersonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun startAnimation() {
        animate().cancel()
        animate().translationY(-height / 4f).setDuration(ANIMATION_DURATION).start()
    }

    fun endAnimation() {
        animate().cancel()
        animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
