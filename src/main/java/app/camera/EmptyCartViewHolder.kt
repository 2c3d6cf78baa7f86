/*
 * Holds the empty-cart row and makes the section the click listener of both buttons, tagging each
 * with this holder so the section's onClick can check the row's adapter position.
 */
package app.camera

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemEmptyCartBinding

import app.decoration.ItemOffsetsProvider

class EmptyCartViewHolder(view: View, section: EmptySection) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemEmptyCartBinding by viewBinding(ItemEmptyCartBinding::bind)

    init {
        viewBinding.button.tag = this
        viewBinding.button.setOnClickListener(section)
        viewBinding.toCatalogButton.tag = this
        viewBinding.toCatalogButton.setOnClickListener(section)
    }

    override fun getOffsets(): Rect = itemView.context.resources.run {
        val padding = getDimensionPixelSize(R.dimen.base_16)
        // Negates base_16 on all four sides.
        Rect( -padding, -padding, -padding, -padding)
    }
}
