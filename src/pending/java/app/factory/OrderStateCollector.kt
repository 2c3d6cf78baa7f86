/*
 * Applies each value from one of RateOrderFragment's flows to the fragment's views, with the cast
 * and handling chosen by kind: 0 is the rate list state, 1 the send state, 2 the picked rate, 3
 * client data, and any other kind an order count. Each value must match its kind's type, or the
 * cast throws.
 */
package app.factory

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.util.normalizePhone
import app.util.showErrorDialog
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OrderRate
import com.cyroren.pz.valueobject.Rate
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Resource.Status
import kotlinx.coroutines.flow.FlowCollector

// kind selects which of the fragment's flows this collector handles
internal class OrderStateCollector(private val fragment: RateOrderFragment, private val kind: Int)
    : FlowCollector<Any?> { override suspend fun emit(`value`: Any?) {
        when(kind) {
            0 -> {
                val state = `value` as Resource<*>
                val rateShowLoading = state.isLoading
                // Visibility follows isLoading before the status switch, so the loader and the
                // list swap on every emission, errors included.
                fragment.binding.rvRate.isGone = rateShowLoading
                fragment.binding.lRateLoading.isVisible = rateShowLoading
                when(state.status) {
                    Status.LOADING -> {
                    }
                    Status.SUCCESS -> {
                        fragment.binding.tvTitle.text = (state.data as OrderRate?)?.title
                        // A null OrderRate or a null list gives the bar a max count of 0.
                        fragment.binding.rateBar.setMaxCount((state.data as OrderRate?)?.list?.size ?:
                                0)
                    }
                    Status.ERROR -> state.error?.let {
                        // Here, closing the error dialog also dismisses the fragment. A send error
                        // in kind 1 leaves the fragment open.
                        it.showErrorDialog(fragment.requireContext(),
                                onDismiss = { fragment.dismiss() })
                    }
                }
            }
            1 -> {
                val state = `value` as Resource<*>
                val isLoading = state.isLoading
                fragment.binding.loadingSendRateLadder.isVisible = isLoading
                fragment.binding.sendBtn.isGone = isLoading
                when(state.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> state.error?.let {
                        it.showErrorDialog(fragment.requireContext())
                    }
                    Status.SUCCESS -> fragment.onSuccess()
                }
            }
            2 -> {
                val data = `value` as Rate?
                fragment.onRateChanged(data)
            }
            3 -> {
                val client = `value` as Resource<*>
                // Fields are filled only on success. A loading or error state leaves whatever the
                // user typed.
                if (client.isSucceed) {
                    fragment.binding.phoneEt.setText((client.data as Client?)?.phone?.let { it
                        .normalizePhone() })
                    fragment.binding.nameEt.setText((client.data as Client?)?.name)
                }
            }
            else -> {
                val count = (`value` as Number).toInt()
                // A count of 0 disables sending, and a count of 1 or more enables it.
                fragment.binding.sendBtn.isEnabled = count > 0
            }
        }
    }
}
