/*
 * Holds one cart product row: it makes the section the click listener of the row and its controls,
 * tagging each with this holder so the section can map a tap back to the row's position and item,
 * and it refreshes the quantity badge after the section changes an item in place.
 */
package app.camera

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemItemCartBinding
import com.cyroren.pz.valueobject.Item

import app.decoration.ItemOffsetsProvider
import app.ui.UiUtils

class ItemCartViewHolder(view: View, section: ItemCartSection) : RecyclerView.ViewHolder(view), ItemOffsetsProvider {

    val viewBinding: ItemItemCartBinding by viewBinding(ItemItemCartBinding::bind)

    init {
        with(viewBinding) {
            // view here is the constructor parameter, the row's own view, not a binding member.
            view.setOnClickListener(section)
            view.tag = this@ItemCartViewHolder
            plusButton.setOnClickListener(section)
            plusButton.tag = this@ItemCartViewHolder
            minusButton.setOnClickListener(section)
            minusButton.tag = this@ItemCartViewHolder
            buyButton.setOnClickListener(section)
            buyButton.tag = this@ItemCartViewHolder
            numberPicker.setOnClickListener(section)
            numberPicker.tag = this@ItemCartViewHolder
            valueInput.setOnClickListener(section)
            valueInput.tag = this@ItemCartViewHolder
            favoriteButton.setOnClickListener(section)
            favoriteButton.tag = this@ItemCartViewHolder
            notifyView.setOnClickListener(section)
            notifyView.tag = this@ItemCartViewHolder
            recipeIcon.setOnClickListener(section)
            recipeIcon.tag = this@ItemCartViewHolder
        }
    }

    override fun getOffsets(): Rect = viewBinding.root.context.resources.run {
        // base_8 is negated on left and right, base_5 on top and bottom.
        val padding = getDimensionPixelSize(R.dimen.base_8)
        val bannerPadding = getDimensionPixelSize(R.dimen.base_5)
        Rect(-padding, -bannerPadding, -padding, -bannerPadding)
    }

    /**
     * Uses the same three views as the section's bind, so the badge matches a fresh bind without
     * performing one.
     */
    fun updatePrice(item: Item) = UiUtils.updateCartBadge(viewBinding.numberPicker, viewBinding.valueInput, viewBinding.buyButton, item)
}
