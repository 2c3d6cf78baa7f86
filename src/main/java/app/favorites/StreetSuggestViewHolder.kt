package app.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.DeliveryAddressItemBinding

/**
 * Binds an address row and routes clicks on both its address and delete views to the section. Each
 * of those views carries this holder as its tag, so the section can find the row's position.
 */
internal class StreetSuggestViewHolder(
    view: View,
    clickListener: StreetSuggestSection
) : RecyclerView.ViewHolder(view) {

    /**
     * Though lazy, it is read at once by init, so the binding is made when the holder is
     * constructed.
     */
    val binding by lazy { DeliveryAddressItemBinding.bind(itemView) }

    init {
        binding.address.apply {
            tag = this@StreetSuggestViewHolder
            setOnClickListener(clickListener)
        }
        binding.addressDelete.apply {
            tag = this@StreetSuggestViewHolder
            setOnClickListener(clickListener)
        }
    }
}
