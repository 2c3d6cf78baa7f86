/*
 * Binds one review card and reports its spacing. Compact cards get a minimum height and no extra
 * offsets.
 */
package app.ordering.status

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import by.kirich1409.viewbindingdelegate.viewBinding as ViewHolderBinder
import app.ui.dpToPx
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemReviewBinding

class ReviewViewHolder(
    itemView: View,
    val compact: Boolean,
    clickListener: ReviewsSection,
) : RecyclerView.ViewHolder(itemView), ItemOffsetsProvider {

    val viewBinding by ViewHolderBinder(ItemReviewBinding::bind)

    init {
        // The tag lets the section's shared click listener find this holder from the clicked view.
        itemView.tag = this
        itemView.setOnClickListener(clickListener)
        if (compact) {
            viewBinding.cardView.minHeight = dpToPx(248)
        }
    }

    override fun getOffsets(): Rect =
        if (compact) {
            Rect()
        } else {
            // Non-compact cards get a top offset of base_10 and no offset on the other sides.
            Rect(0, itemView.resources.getDimensionPixelSize(R.dimen.base_10), 0, 0)
        }
}
