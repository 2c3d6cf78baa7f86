/*
 * Holds a search offer card, wires its root and its controls to the adapter's click listener, and
 * switches between a buy button and a quantity picker according to the cart quantity. Every
 * clickable view carries this holder as its tag, so the shared listener can reach the holder from
 * any of them.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemSearchOfferBinding as ProductCardBinding
import app.ui.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.SearchOffer

class SearchOfferViewHolder(
    view: View, val selectable: Boolean, adapter: SearchResultsAdapter
) : BaseViewHolder(view) {

    private val viewBindingDelegate = viewBinding(ProductCardBinding::bind)
    val viewBinding: ProductCardBinding by viewBindingDelegate
    /** The name SearchResultsAdapter binds the offer card through. */
    val binding: ProductCardBinding get() = viewBinding

    init {
        viewBinding.run {
            val itemView = view
            itemView.setOnClickListener(adapter)
            itemView.tag = this@SearchOfferViewHolder
            plusButton.setOnClickListener(adapter)
            plusButton.tag = this@SearchOfferViewHolder
            minusButton.setOnClickListener(adapter)
            minusButton.tag = this@SearchOfferViewHolder
            buyButton.setOnClickListener(adapter)
            buyButton.tag = this@SearchOfferViewHolder
            numberPicker.setOnClickListener(adapter)
            numberPicker.tag = this@SearchOfferViewHolder
            quantityView.setOnClickListener(adapter)
            quantityView.tag = this@SearchOfferViewHolder
            icRecipe.setOnClickListener(adapter)
            icRecipe.tag = this@SearchOfferViewHolder

            // Fixes the card width to 180 dp once, when the holder is created, rather than at each
            // bind.
            val card = root
            val offset = 180.dpToPx()
            val layoutParams = card.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = offset
            card.layoutParams = layoutParams
        }
    }

    /**
     * With quantity 3, the picker shows text_format_count filled with "3" and the buy button
     * becomes INVISIBLE, which keeps its space. With 0 or less, the picker is GONE and the buy
     * button becomes visible again.
     */
    fun showCartQuantity(offer: SearchOffer) {
        viewBinding.run {
            val quantity = offer.quantityInCart
            if (quantity > 0) {
                numberPicker.visibility = View.VISIBLE
                val cartQuantity = root.context.getString(
                    R.string.text_format_count,
                    "$quantity"
                )
                quantityView.text = cartQuantity
                buyButton.visibility = View.INVISIBLE
            } else {
                numberPicker.visibility = View.GONE
                buyButton.visibility = View.VISIBLE
            }
        }
    }
}
