/*
 * Holds one filter chip row and sends its clicks to the adapter.
 */
package app.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextPairBinding2
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.google.android.material.textview.MaterialTextView

class FilterChipViewHolder(private val root: View,
                           listener: FilterChipAdapter) : RecyclerView.ViewHolder(root) {
    val viewBinding: TextPairBinding2 by LazyViewBindingProperty { holder: FilterChipViewHolder -> TextPairBinding2(holder.itemView as MaterialTextView, holder.itemView as MaterialTextView) }

    init {
        // The adapter's onClick finds this holder through the clicked view's tag to get its
        // position.
        root.tag = this
        root.setOnClickListener(listener)
    }
}
