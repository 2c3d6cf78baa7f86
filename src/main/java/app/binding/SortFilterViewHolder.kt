/*
 * Holds the sort-and-filter row's views and wires both buttons to the owning SortFilterSection. It
 * also reports fixed offsets for the row through ItemOffsetsProvider.
 */
package app.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FilterSearchLayoutBinding

class SortFilterViewHolder(view: View, sortListener: SortFilterSection) : RecyclerView.ViewHolder(view),
        ItemOffsetsProvider {

    val viewBinding by viewBinding(FilterSearchLayoutBinding::bind)

    init {
        val binding = viewBinding
        // Tagging each button with this holder lets SortFilterSection.onClick recover it from the
        // clicked view and check its adapter position.
        binding.sortLayout.tag = this
        binding.sortLayout.setOnClickListener(sortListener)
        binding.filterLayout.tag = this
        binding.filterLayout.setOnClickListener(sortListener)
    }

    override fun getOffsets(): Rect {
        val res = itemView.context.resources
        val offset = res.getDimensionPixelSize(R.dimen.base_10)
        // Left and right are the negated base_10 size, and top and bottom are the base_0 size. A
        // new Rect is built on each call.
        val outRect = Rect(-offset, res.getDimensionPixelSize(R.dimen.base_0), -offset,
                res.getDimensionPixelSize(R.dimen.base_0))
        return outRect
    }
}
