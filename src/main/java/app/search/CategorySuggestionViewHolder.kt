package app.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemCategorySuggestBinding

/**
 * Holds one category suggestion row. The whole row is clickable through the section, and the row
 * is tagged with this holder so the section can find its position. It also reports zero offsets to
 * an item decoration.
 */
internal class CategorySuggestionViewHolder(
    view: View,
    clickListener: CategorySuggestionSection
) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    /**
     * Lazy, so the binding is made on first read, which is the section's bind.
     */
    val binding by lazy { ItemCategorySuggestBinding.bind(view) }

    init {
        itemView.setOnClickListener(clickListener)
        // The section's onClick reads this tag to find the holder. A view without the tag is
        // ignored.
        itemView.tag = this
    }

    /**
     * All four sides use base_0, resolved from resources into a new Rect on each call.
     */
    override fun getOffsets(): Rect {
        val resources = itemView.context.resources
        return Rect(
            resources.getDimensionPixelSize(R.dimen.base_0),
            resources.getDimensionPixelSize(R.dimen.base_0),
            resources.getDimensionPixelSize(R.dimen.base_0),
            resources.getDimensionPixelSize(R.dimen.base_0)
        )

    }

}
