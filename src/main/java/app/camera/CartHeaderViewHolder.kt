/*
 * Supplies the cart header row's item offsets from three dimension resources: base_16 negated on
 * both sides, base_8 negated on top, and base_2 kept positive at the bottom.
 */
package app.camera

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemCartHeaderBinding

import app.decoration.ItemOffsetsProvider

class CartHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemCartHeaderBinding by viewBinding(ItemCartHeaderBinding::bind)

    override fun getOffsets(): Rect = viewBinding.labelView.context.resources.run {
        val padding = getDimensionPixelSize(R.dimen.base_16)
        val smallPadding = getDimensionPixelSize(R.dimen.base_8)
        val offset = getDimensionPixelSize(R.dimen.base_2)
        Rect(-padding, -smallPadding, -padding, offset)
    }
}
