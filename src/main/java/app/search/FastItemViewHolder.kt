package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FastItemBinding

/**
 * Wires an item card so that the cart counter reports to the section through shopperListener and
 * taps on the whole card reach the section's onClick. Both views carry this holder as their tag,
 * and the section passes itself for both parameters.
 */
internal class FastItemViewHolder(
    view: View,
    quantityListener: FastItemsSection,
    clickListener: FastItemsSection,

) : RecyclerView.ViewHolder(view) {

    /**
     * Though lazy, it is read at once by init, so the binding is made at construction.
     */
    val binding by lazy { FastItemBinding.bind(view) }

    init {
        binding.cartCounter.apply {
            tag = this@FastItemViewHolder
            shopperListener = quantityListener
        }
        binding.root.apply {
            tag = this@FastItemViewHolder
            setOnClickListener(clickListener)
        }
    }
}
