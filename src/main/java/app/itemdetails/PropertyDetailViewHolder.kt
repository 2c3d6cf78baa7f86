package app.itemdetails

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemPropertyDetailBinding
import app.decoration.ItemOffsetsProvider
import app.ui.dpToPx

class PropertyDetailViewHolder(
    view: View,
    parentListener: PropertyDetailSection
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val binding: ItemPropertyDetailBinding by LazyViewBindingProperty { holder: PropertyDetailViewHolder ->
        ItemPropertyDetailBinding.bind(holder.itemView)
    }

    init {
        binding.root.tag = this
        binding.root.setOnClickListener(parentListener)
    }

    /**
     * The card's spacing (16dp at the sides, 8dp above and below) negated, so the rows lie edge to edge.
     */
    override fun getOffsets(): Rect {
        val h = dpToPx(16)
        val v = dpToPx(8)
        return Rect(-h, -v, -h, -v)
    }

}
