/*
 * Stand-in for ViewTooltip's show step (com.github.florent37:viewtooltip, not served here; R8 merged
 * it into a runnable with a case number, kind 15): puts the tooltip's bubble on the activity's root
 * view. Posted by app.ui.cart.BaseItemsSection.showSnackbar.
 */
package app.runnable

import android.view.ViewGroup
import app.decoration.ViewTooltip

class SnackbarRunnable(
    @JvmField val kind: Int,
    @JvmField val tooltip: ViewTooltip,
    @JvmField val flag: Boolean,
    @JvmField val rootView: ViewGroup,
) : Runnable {
    override fun run() {
        rootView.addView(tooltip.tooltipView)
    }
}
