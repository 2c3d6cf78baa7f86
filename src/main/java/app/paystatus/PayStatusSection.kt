/*
 * Renders a single payment-status row and turns taps on its two buttons into events.
 * PayStatusViewHolder makes this section the click listener of both buttons. onClick checks the
 * holder and emits on backEvents or buttonEvents, which PayStatusFragment collects. bindViewHolder
 * fills the row from a PayStatusInfo.
 */
package app.paystatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PayStatusSection : BannerView(), View.OnClickListener {
    /**
     * There is no replay and one spare buffer slot, so tryEmit never suspends. A tap with no
     * collector is dropped, and so is a second tap while one is still buffered.
     */
    private val backChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val buttonChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val backEvents = backChannel.asSharedFlow()
    val buttonEvents = buttonChannel.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return PayStatusViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_pay_status
    }

    override fun onClick(v: View) {
        // Clicks on a holder that no longer has an adapter position, such as one being removed,
        // are ignored.
        if (v.tag is PayStatusViewHolder && (v.tag as PayStatusViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
            when (v.id) {
                R.id.back -> {
                    backChannel.tryEmit(Unit)
                }
                R.id.button -> {
                    buttonChannel.tryEmit(Unit)
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val viewHolder = holder as PayStatusViewHolder
        val statusInfo = item as PayStatusInfo?
        if (statusInfo != null) {
            val orderId = statusInfo.orderId
            val binding = viewHolder.binding!!
            binding.title.text = if (statusInfo.success) {
                String.format(binding.root.context.getString(R.string.format_label_pay_success), orderId)
            } else {
                String.format(binding.root.context.getString(R.string.format_label_pay_failure), orderId)
            }
            binding.image.setImageResource(if (statusInfo.success) R.drawable.img_pay_success else R.drawable.img_pay_failure)
            // Delivery text wins over certificate text: a success with both flags true shows the
            // delivery text. A failure ignores both flags.
            if (statusInfo.success) {
                if (statusInfo.withDelivery) {
                    binding.text.setText(R.string.text_pay_success_with_delivery)
                } else if (statusInfo.certificate) {
                    binding.text.setText(R.string.text_pay_success_with_certificate)
                } else {
                    binding.text.setText(R.string.text_pay_success_without_delivery)
                }
            } else {
                binding.text.setText(R.string.text_pay_failure)
            }
            binding.button.setText(if (statusInfo.success) R.string.button_pay_success else R.string.button_pay_failure)
            // Only a failed payment offers the separate back button.
            binding.back.visibility = if (statusInfo.success) View.GONE else View.VISIBLE
        }
    }
}
