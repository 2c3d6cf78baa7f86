/*
 * Row holder for a filter item: it puts itself in the root's tag and registers the adapter as
 * click listener, which lets onClick find it.
 */
package app.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemFilterBinding

class FilterViewHolder(
    val root: View,
    adapter: FilterSectionAdapter,
) : RecyclerView.ViewHolder(root) {

    val binding: ItemFilterBinding by viewBinding(ItemFilterBinding::bind)

    init {
        root.tag = this
        root.setOnClickListener(adapter)
    }
}
