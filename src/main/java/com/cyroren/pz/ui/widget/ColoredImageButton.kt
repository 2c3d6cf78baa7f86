/*
 * Image button whose background tint can be set from code.
 */
package com.cyroren.pz.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class ColoredImageButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    /**
     * Applies one colour to every state of the background tint.
     */
    fun setTintColor(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
