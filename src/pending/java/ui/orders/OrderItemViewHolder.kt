package ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.filter.ViewHolderBinder
import com.cyroren.pz.databinding.ItemOrderListBinding

internal class OrderItemViewHolder(view: View, onClick: OrderItemAdapter) : RecyclerView.ViewHolder(view) {

    internal val viewBinding by ViewHolderBinder(inflate = ItemOrderListBinding::bind)

    init {
        with (viewBinding) {
            // The adapter's click listener reads this tag to find the holder and its current
            // position.
            root.tag = this@OrderItemViewHolder
            root.setOnClickListener(onClick)
        }
    }
}
