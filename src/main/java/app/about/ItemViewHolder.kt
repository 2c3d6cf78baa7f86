/*
 * Holds one reminder item row. Its row and add button both carry this holder as their tag and send
 * clicks to the adapter, which uses the tag to find the bound position.
 */
package app.about

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardEditBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemViewHolder(view: View, listener: ItemReminderAdapter) : RecyclerView.ViewHolder(view) {

    val viewBinding: CardEditBinding by viewBinding(CardEditBinding::bind)

    init {
        viewBinding.itemLayout.tag = this
        viewBinding.itemLayout.setOnClickListener(listener)
        viewBinding.addButton.tag = this
        viewBinding.addButton.setOnClickListener(listener)
    }

}
