/*
 * Routes a click to one of three navigation targets on the owning FraudReviewHintFragment's view
 * model, picked by the kind fixed at construction; any kind other than 0 or 1 takes the third.
 */
package app.payment

import android.view.View

internal class ClickHandler(
    private val owner: FraudReviewHintFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.viewModel.navigate(GlobalExceptionHandler.analyticsCallback)
            1 -> owner.viewModel.navigate(GlobalExceptionHandler.notificationBridge)
            else -> owner.viewModel.navigate(GlobalExceptionHandler.notificationBridge3)
        }
    }
}
