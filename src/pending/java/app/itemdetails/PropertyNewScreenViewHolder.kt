package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemNewScreenPropertyBinding
import app.decoration.ViewBindingHolder

class PropertyNewScreenViewHolder(
    view: View,
    parentListener: PropertyNewScreenSection
) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    val binding: ItemNewScreenPropertyBinding by vj.j_2 { holder: PropertyNewScreenViewHolder ->
        ItemNewScreenPropertyBinding.bind(holder.itemView)
    }

    /**
     * The tag lets the section's shared click listener get this holder back from the clicked view.
     */
    init {
        itemView.setOnClickListener(parentListener)
        itemView.tag = this
    }
}
