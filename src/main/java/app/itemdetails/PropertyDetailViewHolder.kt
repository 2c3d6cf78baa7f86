package app.itemdetails

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemPropertyDetailBinding
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R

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
     * Negated base_16 and base_8 sizes: 16px and 8px give Rect(-16, -8, -16, -8).
     */
    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        val h = resources.getDimensionPixelSize(R.dimen.base_16)
        val v = resources.getDimensionPixelSize(R.dimen.base_8)
        return Rect(-h, -v, -h, -v)
    }

}
