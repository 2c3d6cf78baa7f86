/*
 * Holds the buttons row. Its viewBinding binds ItemDetailButtonsBinding on first access, which
 * happens when ButtonsSectionAdapter wires the click listeners.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemDetailButtonsBinding

class ButtonsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ViewBindingHolder {
    val viewBinding: ItemDetailButtonsBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemDetailButtonsBinding.bind(holder.itemView)
    }
}
