/*
 * Holds a store row's binding and tags its item view with itself, which is the tag
 * StoreSectionAdapter.onClick matches on, before routing clicks to that adapter.
 */
package app.order.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCheckStoreBinding
import app.decoration.ViewBindingHolder

class StoreViewHolder(
    itemView: View,
    clickListener: StoreSectionAdapter
) :
    RecyclerView.ViewHolder(itemView), ViewBindingHolder {
    val viewBinding: ItemCheckStoreBinding by viewBinding(ItemCheckStoreBinding::bind)
    init {
        itemView.tag = this
        itemView.setOnClickListener(clickListener)
    }
}
