/*
 * Holds one address suggestion row, binding its views lazily from the item view and routing taps
 * on the second text to the adapter.
 */
package ixvaren.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.SuggestAddressBinding

class SuggestViewHolder(view: View, onClick: SuggestsSectionAdapter) : RecyclerView.ViewHolder(view) {
    val viewBinding: SuggestAddressBinding by LazyViewBindingProperty { holder: SuggestViewHolder -> SuggestAddressBinding.bind(holder.itemView) }

    /**
     * The holder tags itself on the tapped view so the one shared click listener can tell which
     * row was tapped.
     */
    init {
        viewBinding.secondText.setTag(this)
        viewBinding.secondText.setOnClickListener(onClick)
    }
}
