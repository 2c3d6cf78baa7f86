/*
 * Binds the address row, then tags the change button with this holder and sets the adapter as its
 * click listener. DeliveryAddressAdapter.onClick reads that tag to find the holder.
 */
package app.checkout3

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyroren.pz.databinding.ItemCheckoutDeliveryAddressBinding

class DeliveryAddressViewHolder(
    view: View,
    listener: DeliveryAddressAdapter
) : RecyclerView.ViewHolder(view) {

    val viewBinding by viewBinding(ItemCheckoutDeliveryAddressBinding::bind)

    init {
        viewBinding.changeButton.tag = this
        viewBinding.changeButton.setOnClickListener(listener)
    }
}
