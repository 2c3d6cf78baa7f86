/*
 * Adds grey dividers between a TabLayout's tabs, inset by 8dp. They are drawn on the LinearLayout
 * that the TabLayout holds as its first child.
 */
package app.decoration

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.ContextUtils
import com.cyroren.pz.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.applyDividers() {
    // If the first child is not a LinearLayout, nothing changes.
    val container = getChildAt(0) as? LinearLayout
    container?.apply {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(this@applyDividers.context, R.drawable.tab_divider_grey)
        dividerPadding = ContextUtils.dpToPx(8)
    }
}
