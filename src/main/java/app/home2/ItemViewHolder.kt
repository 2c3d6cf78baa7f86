/*
 * Holds one fixed-width product card and sends every tap on it to a single adapter listener. Each
 * clickable view carries the holder as its tag, so the listener can find the holder and its
 * adapter position from whichever view was tapped. bindQuantity switches the card between the buy
 * button and the quantity picker.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductDetailBinding
import app.ui.ContextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item

class ItemViewHolder(
    view: View,
    val promoEnabled: Boolean,
    val listener: SearchResultsAdapter
) : BaseViewHolder(view) {

    val binding by viewBinding(ProductDetailBinding::bind)

    /**
     * Listeners and tags are wired once per holder, not on each bind, so a recycled card keeps
     * them.
     */
    init {
        binding.run {
            root.setOnClickListener(listener)
            root.tag = this@ItemViewHolder
            plus.setOnClickListener(listener)
            plus.tag = this@ItemViewHolder
            minus.setOnClickListener(listener)
            minus.tag = this@ItemViewHolder
            buy.setOnClickListener(listener)
            buy.tag = this@ItemViewHolder
            numberPicker.setOnClickListener(listener)
            numberPicker.tag = this@ItemViewHolder
            quantity.setOnClickListener(listener)
            quantity.tag = this@ItemViewHolder
            favorite.setOnClickListener(listener)
            favorite.tag = this@ItemViewHolder
            notify.setOnClickListener(listener)
            notify.tag = this@ItemViewHolder
            icRecipe.setOnClickListener(listener)
            icRecipe.tag = this@ItemViewHolder
            expiration.setOnClickListener(listener)
            expiration.tag = this@ItemViewHolder
            (root.layoutParams as RecyclerView.LayoutParams).apply {
                // Every card is 180dp wide. The cast needs the inflated root to already carry
                // RecyclerView layout params; otherwise it throws.
                width = ContextUtils.dpToPx(180)
                root.layoutParams = this
            }
        }
    }

    /**
     * With a quantity of 2, the picker shows the formatted count and buy becomes INVISIBLE, which
     * keeps its space. With 0 or less, the picker is GONE and buy shows again.
     */
    internal fun bindQuantity(item: Item) = binding.run {
        val quantity = item.quantityInCart
        if (quantity > 0) {
            numberPicker.visibility = View.VISIBLE
            this.quantity.text = root.context.getString(R.string.text_format_count, quantity.toString())
            buy.visibility = View.INVISIBLE
        } else {
            numberPicker.visibility = View.GONE
            buy.visibility = View.VISIBLE
        }
    }
}
