/*
 * Holds an order-list row and registers the adapter as the row's click listener. The tag set here
 * lets OrderItemAdapter.onClick find this holder and its binding adapter position.
 */
package ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import com.cyroren.pz.databinding.ItemOrderListBinding

internal class OrderItemViewHolder(view: View, onClick: OrderItemAdapter) : RecyclerView.ViewHolder(view) {

    internal val viewBinding by ViewHolderBinder(ItemOrderListBinding::bind)

    init {
        with (viewBinding) {
            root.tag = this@OrderItemViewHolder
            root.setOnClickListener(onClick)
        }
    }
}
