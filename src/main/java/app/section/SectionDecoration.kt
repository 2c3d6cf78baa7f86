package app.section

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/**
 * Leaves a gap above each row of [section] where a new group starts (ItemDelegate.isSectionStart,
 * asked with the row's position inside the section).
 */
class SectionDecoration(private val section: ItemDelegate) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val position = holder.bindingAdapterPosition
        if (holder.bindingAdapter === section && position != RecyclerView.NO_POSITION && section.isSectionStart(position)) {
            outRect.top = view.resources.getDimensionPixelSize(R.dimen.base_10)
        }
    }
}

/** The name the order-check store card gives it. */
typealias SectionItemDecoration = SectionDecoration
