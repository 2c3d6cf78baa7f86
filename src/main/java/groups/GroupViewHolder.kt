/*
 * Holds the bound views of one group row and sends row clicks to the adapter.
 */
package groups

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemGroupBinding

internal class GroupViewHolder(itemView: View, clickListener: GroupsAdapter) :
    RecyclerView.ViewHolder(itemView) {

    val viewBinding by viewBinding(ItemGroupBinding::bind)

    init {
        itemView.setOnClickListener(clickListener)
        // The adapter's click handler reads this tag to find the row's position.
        itemView.tag = this
    }
}
