/*
 * Row holder for the order summary item; its binding is created lazily from itemView through
 * ItemOrderSummaryBinding.bind.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.ViewBindingHolder
import com.cyroren.pz.databinding.ItemOrderSummaryBinding

class OrderSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view), ViewBindingHolder {
    val viewBinding by viewBinding { holder: RecyclerView.ViewHolder -> ItemOrderSummaryBinding.bind(holder.itemView) }

}
