/*
 * Holds one order item row and registers the section adapter as the row's click listener, tagging
 * the row with this holder so taps can be traced back to it. getOffsets builds a Rect from
 * dimension resources. Binding sets the start and end resources, and top and bottom stay base_0.
 */
package ui.order_details

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemOrderItemBinding

class OrderItemViewHolder(view: View, listener: OrderItemsSectionAdapter) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding by viewBinding(ItemOrderItemBinding::bind)
    var startPaddingRes = R.dimen.base_0
    var endPaddingRes = R.dimen.base_0

    override fun getOffsets(): Rect {
        return itemView.context.resources.run {
            Rect(
                getDimensionPixelSize(startPaddingRes),
                getDimensionPixelSize(R.dimen.base_0),
                getDimensionPixelSize(endPaddingRes),
                getDimensionPixelSize(R.dimen.base_0)
            )
        }
    }

    init {
        view.tag = this
        view.setOnClickListener(listener)
    }
}
