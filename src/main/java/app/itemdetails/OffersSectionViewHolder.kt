/*
 * Holds the collapsible offers block: a toggle row and a nested list whose offers are drawn by its
 * own OffersAdapter inside a ConcatAdapter. The nested adapter emits on the parent section's
 * offerClickEvents flow, so offer taps surface through the wrapper section. The toggle is tagged
 * with this holder and routes clicks to the listener section; setExpanded then redraws the
 * toggle's arrow and shows or hides the list and divider.
 */
package app.itemdetails

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.ItemOffsetsProvider
import app.section.addSections
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemOfferWrapperBinding

internal class OffersSectionViewHolder(
    val parentListener: OffersWrapperSection,
    view: View,
    listener: OffersWrapperSection,
) :
    RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding by viewBinding(ItemOfferWrapperBinding::bind)
    val offersAdapter = OffersAdapter(parentListener.offerClickEvents)
    /**
     * Same negative 16 and 8 insets as a single offer card.
     */
    override fun getOffsets(): Rect =
        viewBinding.root.context.resources.run {
            Rect(
                -getDimensionPixelSize(R.dimen.base_16),
                -getDimensionPixelSize(R.dimen.base_8),
                -getDimensionPixelSize(R.dimen.base_16),
                -getDimensionPixelSize(R.dimen.base_8),
            )
        }

    init {
        viewBinding.offersToggle.tag = this
        viewBinding.offersToggle.setOnClickListener(listener)
        viewBinding.recyclerView.adapter = ConcatAdapter().also { it.addSections(offersAdapter) }
    }

    fun setExpanded(expanded: Boolean) {
        with(viewBinding) {
            val ctx = root.context
            // The argument only picks the arrow icon; the percent icon on the start side is set
            // every time.
            val rightDrawable = if (expanded) {
                ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_offers)
            } else {
                ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_offers_rotated)
            }
            offersToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(ctx, R.drawable.ic_persent),
                null,
                rightDrawable,
                null,
            )
            // list visibility follows the section's state, not the argument
            recyclerView.isVisible = parentListener.expanded
            divider.isVisible = parentListener.expanded
        }
    }
}
