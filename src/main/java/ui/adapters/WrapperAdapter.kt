/*
 * Wraps an inner RecyclerView adapter so it can stand as a section of a larger list, passing
 * through its rows and view types without changing them. An observer registered at construction
 * echoes every change the inner adapter reports, at the same positions. Binding hands off to the
 * inner adapter first and then can paint the row with a section colour. Changing that colour
 * rebinds every row.
 */
package ui.adapters

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [adapter]'s rows as they are, each on the colour [backgroundColorRes] (0 keeps the rows'
 * own background). [title], [isSticky] and [position] (where the section stands among its
 * neighbours) stay with the section for the list's decorations.
 */
class WrapperAdapter<VH : RecyclerView.ViewHolder>(
    val title: CharSequence?,
    val isSticky: Boolean,
    val position: Int,
    val adapter: RecyclerView.Adapter<VH>,
) : RecyclerView.Adapter<VH>() {

    /**
     * Assigning a new colour marks all rows changed, so rows already on screen are bound again and
     * pick up the new colour.
     */
    @ColorRes
    var backgroundColorRes: Int = 0
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    /**
     * Positions here equal the inner adapter's positions one to one, so each notification is
     * forwarded with the same arguments.
     */
    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            // A range move is reported as single-item moves with every index shifted by i; for
            // example, from 3 to 7 with count 2 reports 3→7 and then 4→8.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                for (i in 0 until itemCount) notifyItemMoved(fromPosition + i, toPosition + i)
            }
        })
    }

    override fun getItemCount(): Int = adapter.itemCount

    override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = adapter.onCreateViewHolder(parent, viewType)

    /**
     * The colour is applied after the inner bind, so it overrides any background the inner adapter
     * set; with 0, the inner adapter's background stays as it was bound.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        adapter.onBindViewHolder(holder, position)
        if (backgroundColorRes != 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, backgroundColorRes))
        }
    }

    /**
     * The wrapper never sees attach or detach itself; it passes both on, so the inner adapter
     * still gets its own lifecycle callbacks.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = adapter.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = adapter.onDetachedFromRecyclerView(recyclerView)
}
