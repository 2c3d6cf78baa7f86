/*
 * Sets up a header row once, when the holder is created. It shows or hides the action, sets both
 * horizontal title margins to spanCount through dpToPx, and, only when visible, sends action
 * clicks to the TextHeaderItem with the holder as the view's tag.
 */
package app.home2

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemTextHeaderSectionBinding

class TextHeaderViewHolder(
    view: View,
    listener: TextHeaderItem,
    spanCount: Int,
    visible: Boolean
) : RecyclerView.ViewHolder(view) {

    val binding by viewBinding(ItemTextHeaderSectionBinding::bind)

    init {
        with (binding) {
            action.visibility = if (!visible) View.GONE else View.VISIBLE
            title.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.leftMargin = dpToPx(spanCount)
                params.rightMargin = dpToPx(spanCount)
                // Assigning layoutParams back requests a new layout, so the changed margins are
                // applied.
                layoutParams = params
            }

            if (visible) {
                action.setOnClickListener(listener)
                action.tag = this@TextHeaderViewHolder
            }
        }
    }
}
