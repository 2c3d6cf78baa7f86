/*
 * A click listener that reports a primary button click to the owner's BnplViewModel for type 0 and
 * a secondary button click for any other type.
 */
package app.payment

import android.view.View

class OwnerClickListener(
    private val owner: BnplOrderFragment2,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (owner.viewModel as BnplViewModel).handleEvent(AnalyticsEventType.PrimaryButtonClick)
            }

            else -> {
                (owner.viewModel as BnplViewModel).handleEvent(AnalyticsEventType.SecondaryButtonClick)
            }
        }
    }
}
