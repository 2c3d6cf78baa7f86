/*
 * Holds a store card binding built from itemView, which the init block creates at construction.
 * The card, phone and map views each carry this holder as tag and share StoreSectionAdapter as
 * listener, which can tell them apart by the clicked view.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemOrderDetailStoreBinding

internal class StoreViewHolder(
    itemView: View,
    server: StoreSectionAdapter,
) : RecyclerView.ViewHolder(itemView), ViewBindingHolder {
  val viewBinding: ItemOrderDetailStoreBinding by viewBinding { v ->
    ItemOrderDetailStoreBinding.bind(v.itemView)
  }

  init {
    viewBinding.card.tag = this

    viewBinding.card.setOnClickListener(server)

    viewBinding.phone.tag = this

    viewBinding.phone.setOnClickListener(server)

    viewBinding.map.tag = this

    viewBinding.map.setOnClickListener(server)
  }
}
