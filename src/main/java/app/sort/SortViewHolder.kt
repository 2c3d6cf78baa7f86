/*
 * One sort row. The holder marks its view with itself and sends clicks to the adapter, which maps
 * a click back to its item.
 */
package app.sort

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemSortBinding

/**
 * ViewHolder для отображения одного варианта сортировки в диалоге.
 *
 * @see SortAdapter.createViewHolder
 */
class SortViewHolder(view: View, delegate: SortAdapter) : RecyclerView.ViewHolder(view) {
    val viewBinding: ItemSortBinding by viewBinding(ItemSortBinding::bind)

    init {
        // SortAdapter.onClick reads this tag to find the holder of the clicked view.
        itemView.tag = this
        itemView.setOnClickListener(delegate)
    }
}
