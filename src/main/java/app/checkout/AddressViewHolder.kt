/*
 * Holds one address row's binding and forwards taps on the address text and the delete button to
 * the adapter.
 */
package app.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.DeliveryAddressItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class AddressViewHolder(
    view: View,
    listener: AddressSectionAdapter
) : RecyclerView.ViewHolder(view) {

    // Binding is created lazily from the item view
    val viewBinding: DeliveryAddressItemBinding by viewBinding(DeliveryAddressItemBinding::bind)

    init {
        // The adapter's onClick reads the holder back from this tag and ignores views whose tag is
        // not an AddressViewHolder.
        viewBinding.address.tag = this
        viewBinding.address.setOnClickListener(listener)

        viewBinding.addressDelete.tag = this
        viewBinding.addressDelete.setOnClickListener(listener)
    }
}
