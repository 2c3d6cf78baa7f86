/*
 * Holder for a special-offer card. It binds its layout lazily, wires click handling at
 * construction and reports its spacing as item offsets.
 */
package app.home2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemOffsetsProvider
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSpecialBinding

internal class SpecialViewHolder(
    itemView: View,
    listener: SpecialsSectionAdapter
) : RecyclerView.ViewHolder(itemView), ItemOffsetsProvider {
    /**
     * The binding is first accessed in init, so it exists before any click can arrive.
     */
    val viewBinding by lazy { ItemSpecialBinding.bind(itemView) }

    init {
        with(viewBinding) {
            // The tag lets the shared adapter listener recover this holder. Root, addToCart
            // and erid clicks reach that same listener.
            root.tag = this@SpecialViewHolder
            root.setOnClickListener(listener)

            addToCart.tag = this@SpecialViewHolder
            addToCart.setOnClickListener(listener)

            erid.tag = this@SpecialViewHolder
            erid.setOnClickListener(listener)
        }
    }

    /**
     * These resource IDs stay at base_0 until the owning adapter changes them, and they are
     * resolved to pixels on each getOffsets call.
     */
    var startSpacing = R.dimen.base_0
    var endSpacing = R.dimen.base_0

    /**
     * Left and right come from the spacing fields; top and bottom are base_0.
     */
    override fun getOffsets(): Rect {
        return itemView.context.resources.run {
            return@run Rect(
                getDimensionPixelSize(startSpacing),
                getDimensionPixelSize(R.dimen.base_0),
                getDimensionPixelSize(endSpacing),
                getDimensionPixelSize(R.dimen.base_0)
            )
        }
    }
}
