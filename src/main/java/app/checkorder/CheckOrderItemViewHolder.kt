/*
 * Holds a check_order_item row and gives access to its binding, which the view-binding delegate
 * builds from itemView.
 */
package app.checkorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import com.cyroren.pz.databinding.CheckOrderItemBinding

class CheckOrderItemViewHolder(view: View) : ViewHolder(view) {
    val viewBinding by ViewHolderBinder { holder: ViewHolder -> CheckOrderItemBinding.bind(holder.itemView) }
}
