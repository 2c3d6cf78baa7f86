/*
 * Dismisses a tooltip on click. Tag 0 always does, tag 1 does only when the tooltip's options
 * allow dismissal on click, and other tags do nothing.
 */
package app.ui

import android.view.View
import app.tooltip.TooltipPresenter

class MultiClickListener(private val owner: TooltipPresenter, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> owner.dismiss()
            1 -> {
                if (owner.options.dismissOnClick) {
                    owner.dismiss()
                }
            }
        }
    }
}
