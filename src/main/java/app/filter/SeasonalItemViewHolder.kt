package app.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.ui.search.ViewBindingFactory
import com.cyroren.pz.R
import app.binding2.ItemSeasonalDetailBinding

class SeasonalItemViewHolder(
    view: View,
    clickListener: SeasonalDetailAdapter,
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    private val viewBinding: ItemSeasonalDetailBinding by LazyViewBindingProperty(ViewBindingFactory(1, 28) as (RecyclerView.ViewHolder) -> ItemSeasonalDetailBinding)

    val binding: ItemSeasonalDetailBinding
        get() = viewBinding

    override fun getOffsets(): Rect {
            val resources = itemView.context.resources
            val spacing: Int = resources.getDimensionPixelSize(R.dimen.base_10)
            // Left, top and right are offset by minus base_10 to push outward by that spacing; the
            // bottom uses base_0.
            return Rect(-spacing, -spacing, -spacing, resources.getDimensionPixelSize(R.dimen.base_0))
    }

    init {
        // The holder is stored as the advert mark's tag, so the one listener shared by all holders
        // can read it back from the clicked view.
        viewBinding.erid.tag = this
        viewBinding.erid.setOnClickListener(clickListener)
    }
}
