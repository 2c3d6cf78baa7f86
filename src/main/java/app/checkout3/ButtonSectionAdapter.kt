/*
 * Binds the checkout pay button row: it supplies the layout, creates holders that route the
 * button's clicks back here, and turns a PaymentType plus three flags into button text, separator,
 * agreement text and a loading swap. The flags take effect only on the next bind, and valid clicks
 * are published through clickFlow.
 */
package app.checkout3

import app.cart.actions.ClickListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PaymentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.section.BannerView
import app.ui.UiUtils

class ButtonSectionAdapter : BannerView(), View.OnClickListener {
    var showSeparator = false
    var agreementHidden = false
    var loading = false
    /**
     * With no replay and one buffer slot, tryEmit never suspends: one click can wait for a slow
     * collector, and further clicks while it waits are dropped.
     */
    private val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickFlow = clicks.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_button_checkout
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ButtonSectionViewHolder(view, this)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val binding = (holder as ButtonSectionViewHolder).viewBinding
        // A null payment type skips all binding and leaves the row as it was last bound.
        val paymentType = data as PaymentType?
        if (paymentType != null) {
            // Only ids 2, 6, 7 and 1 change the button, and only id 1 sets isEnabled; any other id
            // leaves the button as it was last bound.
            when (paymentType.id) {
                2, 6, 7 -> {
                    binding.buttonPay.setText(R.string.button_pay_order)
                    binding.buttonPay.setBackgroundResource(R.drawable.bg_button_main)
                }
                1 -> {
                    binding.buttonPay.setText(R.string.button_confirm_order)
                    binding.buttonPay.setBackgroundResource(R.drawable.bg_button_main)
                    binding.buttonPay.isEnabled = true
                }
            }

            val separator = binding.separator
            val progressBar = binding.progressBar
            val buttonPay = binding.buttonPay
            val tvAgreement = binding.tvAgreement
            separator.visibility = if (showSeparator) View.VISIBLE else View.GONE

            if (agreementHidden) {
                // hide
                tvAgreement.visibility = View.GONE
            } else {
                tvAgreement.visibility = View.VISIBLE
                UiUtils.setClickableText(tvAgreement, R.string.label_auth_agreement, ClickListener(binding, 11))
            }

            // INVISIBLE rather than GONE keeps the button's space while the progress bar shows.
            if (loading) {
                buttonPay.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                buttonPay.visibility = View.VISIBLE
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        if (v.tag is ButtonSectionViewHolder) {
            val vh = v.tag as ButtonSectionViewHolder
            // Drops clicks from a holder that is no longer bound to an adapter position.
            if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clicks.tryEmit(Unit)
            }
        }
    }
}
