package app.payment

import android.view.View

/**
 * The divarication screen's buttons: [action] 0 is the login button, 1 the change-user button and
 * any other value the close button; each hands its view model one navigation action.
 */
internal class DivaricationClickListener(
    private val fragment: DivaricationFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.dispatchAction(
            when (action) {
                0 -> ButtonBar
                1 -> HorizontalItemViewHolder
                else -> LayoutManager
            }
        )
    }
}
