package app.payment

import android.view.View

class ButtonClickListener2(
    private val presenter: BnplOrderFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0-> {
                presenter.viewModel.post(StepSet.third)
            }
            1-> {
                presenter.viewModel.post(StepSet.second)
            }
            2-> {
                presenter.viewModel.post(StepSet.first)
            }
            else -> {
                presenter.viewModel.post(StepSet.fourth)
            }
        }
    }
}
