/*
 * Holds the item_order_progress binding. It stores itself in the root view's tag and registers the
 * section as the root's click listener, so onClick can find this holder from the clicked view.
 */
package ui.order_details

import by.kirich1409.viewbindingdelegate.viewBinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemOrderProgressBinding

class ProgressViewHolder(
    val section: ProgressSection,
    itemView: View,
    listener: ProgressSection
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is read in init, so it is created when the holder is constructed.
     */
    val viewBinding: ItemOrderProgressBinding by viewBinding(ItemOrderProgressBinding::bind)

    init {
        viewBinding.root.tag = this
        viewBinding.root.setOnClickListener(listener)
    }
}
