package app.payment

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The BNPL plan screen's answer buttons: [kind] 0 accepts paying in parts, any other declines it
 * (TouchConsentSuspend variant 0 or 1, in the view model's scope).
 */
class BnplOrderClickListener(
    private val fragment: BnplOrderFragment2,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        @Suppress("UNCHECKED_CAST")
        val consent = TouchConsentSuspend(viewModel, null, if (kind == 0) 0 else 1)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        viewModel.viewModelScope.launch(block = consent)
    }
}
