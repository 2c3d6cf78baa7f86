/*
 * Renders values from two flows into the referral fragment's views. The type number chooses which
 * flow a collector serves and which cast applies.
 */
package app.referral

import app.ui.UiUtils.Companion.showErrorDialogWithCallback
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.ReferralCode
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

// type 0 renders the referral code state, any other value renders the referral text parameter
class ReferralCodeCollector(
    private val fragment: ReferralCodeFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (type != 0) {
            val resource = value as Resource<Parameter>
            // A parameter with no data clears the text, since a null value is assigned.
            fragment.viewBinding.parameterView.text = resource.data?.value
        } else {
            val resource = value as Resource<ReferralCode>
            val viewBinding = fragment.viewBinding
            val isLoading = resource.isLoading
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so loading hides the content group
            // and shows the spinner, and any other state does the reverse.
            viewBinding.group.visibility = if (isLoading) 8 else 0
            viewBinding.loadingView.visibility = if (isLoading) 0 else 8
            val binding = fragment.viewBinding
            if (resource.isSucceed) {
                val code = resource.data?.code
                // A success with a null or empty code leaves the previous code text and share
                // button untouched.
                if (!code.isNullOrEmpty()) {
                    binding.codeView.text = resource.data?.code
                    binding.shareButton.visibility =
                        if (resource.data?.code.isNullOrEmpty()) 8 else 0
                }
            }
            if (resource.isError) {
                resource.error?.let {
                    showErrorDialogWithCallback(it, fragment.requireContext())
                }
            }
        }
    }
}
