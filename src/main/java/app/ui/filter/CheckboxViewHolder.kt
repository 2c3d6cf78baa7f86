/*
 * Wraps an item_checkbox row, storing itself in the view's tag and sending clicks on the whole row
 * to CheckboxAdapter, whose onClick reads that tag back.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemCheckboxBinding

class CheckboxViewHolder(
    val view: View,
    listener: CheckboxAdapter,
) : RecyclerView.ViewHolder(view) {

    val viewBinding by LazyViewBindingProperty { holder: CheckboxViewHolder -> ItemCheckboxBinding.bind(holder.itemView) }

    init {
        view.tag = this
        view.setOnClickListener(listener)
    }
}
