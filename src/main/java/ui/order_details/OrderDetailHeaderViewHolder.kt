/*
 * Holder for the order detail header row; its binding is created from the item view on first
 * access.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.OrderDetailHeaderBinding

class OrderDetailHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val viewBinding: OrderDetailHeaderBinding by lazy {
        OrderDetailHeaderBinding.bind(itemView)
    }
}
