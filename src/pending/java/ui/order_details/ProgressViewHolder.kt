package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemOrderProgressBinding

class ProgressViewHolder(
    val section: ProgressSection,
    itemView: View,
    listener: ProgressSection
) : RecyclerView.ViewHolder(itemView) {

    val viewBinding: ItemOrderProgressBinding by vj.j_2 { holder: ProgressViewHolder ->
        ItemOrderProgressBinding.bind(holder.itemView)
    }

    init {
        // The tag lets the section's shared click listener get from the clicked view back to this
        // holder.
        viewBinding.root.tag = this
        viewBinding.root.setOnClickListener(listener)
    }
}
