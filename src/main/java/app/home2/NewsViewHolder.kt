/*
 * Holds a news card's binding and reports its offsets from the margin resources that NewsAdapter
 * sets at bind time. Clicks are taken on the card view, which is tagged with this holder so the
 * adapter can find its position.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemNewsBinding
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R

class NewsViewHolder(view: View, adapter: NewsAdapter) : RecyclerView.ViewHolder(view),
    ItemOffsetsProvider {

    private val viewBindingDelegate = viewBinding(ItemNewsBinding::bind)
    val viewBinding: ItemNewsBinding by viewBindingDelegate

    @DimenRes
    var startMarginRes: Int = R.dimen.base_0

    @DimenRes
    var endMarginRes: Int = R.dimen.base_0

    init {
        viewBinding.card.tag = this
        viewBinding.card.setOnClickListener(adapter)
    }

    /**
     * The dimension resources are resolved on each call, so a bind that changes startMarginRes or
     * endMarginRes shows up the next time offsets are requested. Top and bottom are always base_0.
     */
    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        return Rect(
            resources.getDimensionPixelSize(startMarginRes),
            resources.getDimensionPixelSize(R.dimen.base_0),
            resources.getDimensionPixelSize(endMarginRes),
            resources.getDimensionPixelSize(R.dimen.base_0)
        )
    }

}
