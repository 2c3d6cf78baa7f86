/*
 * Forwards a click to the fragment's view model: action 0 is primary, 1 is secondary, and anything
 * else is tertiary.
 */
package app.payment

import android.view.View

class ScreenClickListener(val owner: BnplPartsOrderFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> owner.viewModel.handleAction(PrimaryButtonClick)
            1 -> owner.viewModel.handleAction(SecondaryButtonClick)
            else -> owner.viewModel.handleAction(TertiaryButtonClick)
        }
    }
}
