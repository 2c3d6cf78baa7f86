package ui.orders

import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.ContextUtils
import com.cyroren.pz.R

/** Gives [button] the app's secondary button look: the grey button background with black text. */
fun ContextUtils.styleButton(button: Button) {
    button.background = ResourcesCompat.getDrawable(button.resources, R.drawable.bg_button_grey, button.context.theme)
    button.setTextColor(ContextCompat.getColor(button.context, R.color.black_text_color))
}
