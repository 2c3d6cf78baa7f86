/*
 * Holds one offer card and styles it once at creation with a 10dp corner radius and 16dp start and
 * end margins. The root is tagged with this holder and given the adapter as click listener, which
 * is how OffersAdapter.onClick finds the tapped position.
 */
package app.itemdetails

import android.graphics.Rect
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.ItemOffsetsProvider
import app.ui.dpToPx
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemOfferBinding

internal class OfferViewHolder(view: View, listener: OffersAdapter) :
    RecyclerView.ViewHolder(view), ItemOffsetsProvider {
    val viewBinding by viewBinding(ItemOfferBinding::bind)

    /**
     * Negative insets: 16-dimen left and right, 8-dimen top and bottom.
     */
    override fun getOffsets(): Rect =
            itemView.context.resources.run {
                Rect(
                    -getDimensionPixelSize(R.dimen.base_16),
                    -getDimensionPixelSize(R.dimen.base_8),
                    -getDimensionPixelSize(R.dimen.base_16),
                    -getDimensionPixelSize(R.dimen.base_8),
                )
            }

    init {
        with(viewBinding) {
            root.tag = this@OfferViewHolder
            root.setOnClickListener(listener)
            card.radius = dpToPx(10).toFloat()
            // The card's params must be RecyclerView.LayoutParams, or updateLayoutParams throws on
            // the cast.
            card.updateLayoutParams<RecyclerView.LayoutParams> {
                marginStart = dpToPx(16)
                marginEnd = dpToPx(16)
            }
        }
    }
}
