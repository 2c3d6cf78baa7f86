/*
 * Holds one search-result row and sends clicks on the row and its controls to the adapter passed
 * in as listener. Each of those views carries the holder as its tag, so the listener can get back
 * to the holder from the clicked view. bindQuantity shows either the buy button or the quantity
 * picker.
 */
package app.ui.search

import android.view.View
import com.cyroren.pz.databinding.ItemItemBinding
import app.checkout.BindingFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item

class ItemViewHolder(
    view: View,
    val enabled: Boolean,
    val clickListener: SearchResultsAdapter
) : BaseViewHolder(view) {

    val viewBinding: ItemItemBinding by viewBinding(ItemItemBinding::bind)

    init {
        // Every clickable view reports to the shared listener and carries this holder as its tag.
        viewBinding.also {
            view.setOnClickListener(clickListener)
            view.setTag(this)
            with(it) {
                plus.setOnClickListener(clickListener)
                // Inside with(it), a bare this would be the binding, so the holder has to be named
                // by the qualified this.
                plus.setTag(this@ItemViewHolder)
                minus.setOnClickListener(clickListener)
                minus.setTag(this@ItemViewHolder)
                buy.setOnClickListener(clickListener)
                buy.setTag(this@ItemViewHolder)
                numberPicker.setOnClickListener(clickListener)
                numberPicker.setTag(this@ItemViewHolder)
                quantity.setOnClickListener(clickListener)
                quantity.setTag(this@ItemViewHolder)
                favorite.setOnClickListener(clickListener)
                favorite.setTag(this@ItemViewHolder)
                notify.setOnClickListener(clickListener)
                notify.setTag(this@ItemViewHolder)
                icRecipe.setOnClickListener(clickListener)
                icRecipe.setTag(this@ItemViewHolder)
                expiration.setOnClickListener(clickListener)
                expiration.setTag(this@ItemViewHolder)
            }
        }
    }

    /**
     * With quantityInCart 3, the picker is shown with text formatted from "3" and buy becomes
     * invisible but keeps its space; at 0 or below, buy shows and the picker is gone.
     */
    fun bindQuantity(item: Item) {
        viewBinding.run {
            val quantityInCart = item.quantityInCart

            if (quantityInCart > 0) {
                numberPicker.visibility = View.VISIBLE
                val context = root.context
                quantity.text = context.getString(R.string.text_format_count, quantityInCart.toString())
                buy.visibility = View.INVISIBLE
            } else {
                numberPicker.visibility = View.GONE
                buy.visibility = View.VISIBLE
            }
        }
    }

}
