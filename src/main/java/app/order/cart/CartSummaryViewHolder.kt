/*
 * Holds the view binding for a cart summary row; the delegate binds it from the item view the
 * first time viewBinding is read.
 */
package app.order.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemCartSummaryBinding
import app.decoration.ViewBindingHolder

class CartSummaryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), ViewBindingHolder {
    val viewBinding: ItemCartSummaryBinding by viewBinding(ItemCartSummaryBinding::bind)
}
