/*
 * Holds a description row. Its viewBinding binds ItemDescriptionBinding to the holder's itemView
 * on first access.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemDescriptionBinding

class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ViewBindingHolder {
    val viewBinding: ItemDescriptionBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
        ItemDescriptionBinding.bind(holder.itemView)
    }
}
