package app.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SkipDecoration
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemSpecialHeaderBinding

/** Header row of the special details list; clicks on it go to the owning [SpecialHeaderSection]. */
class SpecialHeaderViewHolder(view: View, listener: SpecialHeaderSection) : RecyclerView.ViewHolder(view), SkipDecoration {
    /**
     * Binding is made from the holder's itemView on first access.
     */
    val binding: ItemSpecialHeaderBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemSpecialHeaderBinding.bind(holder.itemView) }

    init {
        // The root's and the advert label's tags hold this holder so a click handler given only the
        // view can reach it.
        this.binding.root.tag = this
        this.binding.root.setOnClickListener(listener)
        this.binding.adBadge.tag = this
        this.binding.adBadge.setOnClickListener(listener)
    }
}
