/*
 * Row holder for a boolean filter section. Its view binding is created lazily from itemView, and
 * every toggle of the switch is reported to the owning FilterSectionAdapter.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemBooleanFilterSectionBinding

class BooleanFilterViewHolder(
    filterSectionAdapter: FilterSectionAdapter ,
    view: View
) : RecyclerView.ViewHolder(view) {

    val viewBinding: ItemBooleanFilterSectionBinding by viewBinding { holder: BooleanFilterViewHolder ->
        ItemBooleanFilterSectionBinding.bind(
            holder.itemView
        )
    }

    init {
        // The adapter receives the switch's view id and its new checked state, not the adapter
        // position.
        viewBinding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            filterSectionAdapter.onCheckChanged(
                buttonView.id,
                isChecked
            )
        }
    }
}
