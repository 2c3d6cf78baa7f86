/*
 * Click listener that sets the step on the view model of a BnplOrderFragment, choosing the step
 * from the integer given at construction.
 */
package app.payment

import android.view.View

class ButtonClickListener2(
    private val presenter: BnplOrderFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 gives third, 1 second, 2 first, and any other value gives fourth.
        when(clickType) {
            0-> {
                presenter.viewModel.setStep(StepSet.third)
            }
            1-> {
                presenter.viewModel.setStep(StepSet.second)
            }
            2-> {
                presenter.viewModel.setStep(StepSet.first)
            }
            else -> {
                presenter.viewModel.setStep(StepSet.fourth)
            }
        }
    }
}
