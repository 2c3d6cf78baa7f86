/*
 * Wraps an item_filter_facet row: the holder stores itself in itemView's tag and sends row clicks
 * to FacetAdapter, whose onClick uses that tag to find the facet.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemFilterFacetBinding

class FacetViewHolder(
    view: View,
    listener: FacetAdapter
) : RecyclerView.ViewHolder(view) {

    val viewBinding by LazyViewBindingProperty { holder: FacetViewHolder -> ItemFilterFacetBinding.bind(holder.itemView) }

    init {
        itemView.tag = this
        itemView.setOnClickListener(listener)
    }
}
