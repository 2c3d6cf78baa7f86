/*
 * Holds a promotional offer row whose card forwards taps to the section, with this holder as tag
 * for the position lookup; its offsets negate base_16 horizontally and base_8 vertically.
 */
package app.camera

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemOfferBinding

import app.decoration.ItemOffsetsProvider

class OfferViewHolder(view: View, section: OffersSection) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemOfferBinding by viewBinding(ItemOfferBinding::bind)

    init {
        viewBinding.card.tag = this
        viewBinding.card.setOnClickListener(section)
    }

    override fun getOffsets(): Rect = itemView.context.resources.run {
        val padding = getDimensionPixelSize(R.dimen.base_16)
        val bannerPadding = getDimensionPixelSize(R.dimen.base_8)
        Rect(- padding, - bannerPadding, - padding, - bannerPadding)
    }
}
