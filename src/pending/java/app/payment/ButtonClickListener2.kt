package app.payment

import android.view.View

class ButtonClickListener2(
    private val presenter: BnplOrderFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0-> {
                presenter.viewModel.post(StepSet.step3)
            }
            1-> {
                presenter.viewModel.post(StepSet.step2)
            }
            2-> {
                presenter.viewModel.post(StepSet.step1)
            }
            else -> {
                presenter.viewModel.post(StepSet.step4)
            }
        }
    }
}
