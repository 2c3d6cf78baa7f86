/*
 * Shows one delivery address and reports taps on its change button through addressClicks. Each
 * holder tags its change button with itself and routes clicks here, which lets onClick recover the
 * holder. The one-slot buffer lets tryEmit return at once without suspending the click handler.
 */
package app.checkout3

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyroren.pz.R
import com.cyroren.pz.valueobject.DeliveryAddress

import kotlinx.coroutines.flow.MutableSharedFlow

import app.section.BannerView

class DeliveryAddressAdapter : BannerView(), View.OnClickListener {
    val addressClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val isChangeButtonVisible: Boolean = true

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        DeliveryAddressViewHolder(view, this)

    override fun getLayoutId(viewType: Int): Int =
        R.layout.item_checkout_delivery_address

    override fun onClick(v: View) {
    	val holder = v.tag
        // A holder with no adapter position (mid-removal or layout change) emits nothing.
        if (holder is DeliveryAddressViewHolder && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            addressClicks.tryEmit(Unit)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder as DeliveryAddressViewHolder
        item as DeliveryAddress?

        with(holder.viewBinding) {
            changeButton.visibility = if (isChangeButtonVisible) View.VISIBLE else View.GONE
            warning.visibility = View.GONE

            // A null item leaves whatever address text the row already showed.
            item?.let {
                address.text = StringBuilder().apply {
                    append(
                        item.addressText
                    )
                    val appartment = item.appartment
                    // The apartment is appended only when it is above zero: "Main St 5" with
                    // apartment 12 becomes "Main St 5-12", and apartment 0 appends nothing.
                    if (appartment != null && appartment.toInt() > 0) {
                        append(
                            String.format(
                                "-%s",
                                item.appartment
                            )
                        )
                    }
                }.toString()
            }
        }
    }
}
