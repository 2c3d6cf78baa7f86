package app.payment

import android.view.View

/**
 * The pay-with-binding error screen's button listener: [action] 0 is the pay-another-way button,
 * 1 the close button (back); the screen's view model acts on either.
 */
internal class PaymentErrorClickListener(
    private val fragment: PaymentErrorFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onButtonClick(if (action == 0) UiStateMarker.PAY_OTHER_WAY else UiStateMarker.BACK)
    }
}
