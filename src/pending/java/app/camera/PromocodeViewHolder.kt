package app.camera

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.holder.HolderMarker
import app.ui.binding.viewBinding
import com.cyroren.pz.databinding.ItemPromocodeBinding

class PromocodeViewHolder(
    val clickListener: PromoCodeAdapter,
    view: View,
    listener: PromoCodeAdapter
) : RecyclerView.ViewHolder(view), HolderMarker {
    private val viewBindingDelegate = viewBinding(ItemPromocodeBinding::bind)

    val binding by viewBindingDelegate

    init {
        // The button carries this holder as its tag, so the shared listener can tell which row was
        // tapped.
        binding.button.setOnClickListener(listener)
        binding.button.tag = this
    }
}
