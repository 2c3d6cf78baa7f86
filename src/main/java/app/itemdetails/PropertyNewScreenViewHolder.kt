/*
 * Holds the lazily bound row layout for PropertyNewScreenSection; the init block wires the section
 * in as the row's click listener and stores the holder as the view tag that onClick reads back.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemNewScreenPropertyBinding
import app.decoration.ViewBindingHolder

class PropertyNewScreenViewHolder(
    view: View,
    parentListener: PropertyNewScreenSection
) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    val binding: ItemNewScreenPropertyBinding by LazyViewBindingProperty { holder: PropertyNewScreenViewHolder ->
        ItemNewScreenPropertyBinding.bind(holder.itemView)
    }

    init {
        itemView.setOnClickListener(parentListener)
        itemView.tag = this
    }
}
