/*
 * Holds one boolean-section row and the adapter that created it; bindViewHolder reads
 * parentAdapter to wire nested checkbox events back, and the binding is made from itemView on
 * first use.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.binding2.ItemBooleansFilterSectionBinding

class BooleansSectionViewHolder(
    val parentAdapter: BooleansSectionAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    val viewBinding by LazyViewBindingProperty { holder: BooleansSectionViewHolder ->
        ItemBooleansFilterSectionBinding.bind(holder.itemView)
    }
}
