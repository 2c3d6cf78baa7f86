/*
 * Forwards a view click to the fragment's view model as a secondary event when action is 0,
 * otherwise as primary.
 */
package app.payment

import android.view.View

internal class ButtonClickListener(
    private val target: NoMatchingCardsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> target.viewModel.onAction(ScreenLifecycleEvent.secondary)
            else -> target.viewModel.onAction(ScreenLifecycleEvent.primary)
        }
    }
}
