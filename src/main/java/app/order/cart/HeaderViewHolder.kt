/*
 * Holds the header row's view binding, which the delegate creates from the item view the first
 * time viewBinding is read.
 */
package app.order.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.HeaderItemsBinding
import app.decoration.ViewBindingHolder

class HeaderViewHolder(
    itemView: View
) :
    RecyclerView.ViewHolder(itemView), ViewBindingHolder {
    val viewBinding: HeaderItemsBinding by viewBinding(HeaderItemsBinding::bind)
}
