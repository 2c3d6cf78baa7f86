/*
 * Holds one compact product card and wires its clickable views to a shared adapter listener. The
 * constructor makes the CartItemsAdapter the click listener of the root and of five child views,
 * and stores the holder in each view's tag, so one listener can find the holder from whichever
 * view was clicked. Code outside this class sets the padding resource ids, and getOffsets reads
 * them on each call; bindItem refreshes only the cart controls.
 */
package app.ui.cart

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
 * Holder for compact product card layout.
 */
class CompactItemViewHolder(view: View, adapter: CartItemsAdapter)
    : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemSmallBinding by LazyViewBindingProperty { holder: CompactItemViewHolder ->
        ItemSmallBinding.bind(holder.itemView)
    }

    /**
     * These are dimension resource ids, not pixels; getOffsets resolves them to pixel sizes on
     * each call, so a changed id shows on the next call.
     */
    var leftPaddingRes = R.dimen.base_0
    var rightPaddingRes = R.dimen.base_0

    init {
        view.setOnClickListener(adapter)
        view.tag = this

        viewBinding.plus.setOnClickListener(adapter)
        viewBinding.plus.tag = this

        viewBinding.minus.setOnClickListener(adapter)
        viewBinding.minus.tag = this

        viewBinding.buy.setOnClickListener(adapter)
        viewBinding.buy.tag = this

        viewBinding.favorite.setOnClickListener(adapter)
        viewBinding.favorite.tag = this

        viewBinding.expiration.setOnClickListener(adapter)
        viewBinding.expiration.tag = this
    }

    override fun getOffsets(): Rect {
        val res = itemView.context.resources
        return Rect(
            res.getDimensionPixelSize(leftPaddingRes),
            res.getDimensionPixelSize(R.dimen.base_14),
            res.getDimensionPixelSize(rightPaddingRes),
            res.getDimensionPixelSize(R.dimen.base_2)
        )
    }

    fun bindItem(item: Item) {
        UiUtils.updateCartBadge(
            viewBinding.numberPicker, viewBinding.quantity, viewBinding.buy, item
        )
    }
}
