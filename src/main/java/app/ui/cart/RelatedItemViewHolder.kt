/*
 * Holds one related-product card on the item_small layout and forwards its clicks to
 * RelatedItemsAdapter. The constructor makes the adapter the click listener of the root, plus,
 * minus, buy and favorite views, and stores the holder in each view's tag. The adapter's onClick
 * reads that tag to find the holder and its position. RelatedItemsAdapter sets the two padding ids
 * on each full bind, and getOffsets turns them into pixel offsets.
 */
package app.ui.cart

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSmallBinding
import com.cyroren.pz.valueobject.Item

/**
 * ViewHolder для сопутствующих товаров (related items).
 */
class RelatedItemViewHolder(view: View, adapter: RelatedItemsAdapter) :
    RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemSmallBinding by LazyViewBindingProperty { holder: RelatedItemViewHolder ->
        ItemSmallBinding.bind(holder.itemView)
    }

    /**
     * Dimension resource ids that RelatedItemsAdapter.bindViewHolder sets to the edge padding or
     * to base_4, depending on the row's position.
     */
    var leftPaddingRes: Int
    var rightPaddingRes: Int

    init {
        leftPaddingRes = R.dimen.base_0
        rightPaddingRes = R.dimen.base_0

        view.setOnClickListener(adapter)
        view.tag = this

        viewBinding.plus.setOnClickListener(adapter)
        viewBinding.plus.tag = this

        viewBinding.minus.setOnClickListener(adapter)
        viewBinding.minus.tag = this

        viewBinding.buy.setOnClickListener(adapter)
        viewBinding.buy.tag = this

        viewBinding.favorite.setOnClickListener(adapter)
        // Unlike in the compact holder, the expiration view gets no listener here.
        viewBinding.favorite.tag = this
    }

    override fun getOffsets(): Rect {
        val context: Context = itemView.context
        val resources: Resources = context.resources
        return Rect(
            resources.getDimensionPixelSize(leftPaddingRes),
            resources.getDimensionPixelSize(R.dimen.base_14),
            resources.getDimensionPixelSize(rightPaddingRes),
            resources.getDimensionPixelSize(R.dimen.base_2)
        )
    }

    fun bindItem(item: Item) {
        UiUtils.updateCartBadge(
            this.viewBinding.numberPicker, this.viewBinding.quantity, this.viewBinding.buy, item
        )
    }
}
