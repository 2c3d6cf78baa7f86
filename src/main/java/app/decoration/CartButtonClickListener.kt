/*
 * Increments (mode 0) or decrements (any other mode) the cart quantity of a row in a
 * FastItemsSection list when a ShopperView button is tapped. Both paths find the row through the
 * FastItemViewHolder stored in the shopper's tag. They change the item's quantityInCart in place,
 * update the shopper's count, and push the item to quantityFlow.
 */
package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.FastItemViewHolder
import app.search.FastItemsSection
import com.cyroren.pz.ui.widget.ShopperView
import com.cyroren.pz.valueobject.Item

class CartButtonClickListener(
    private val shopper: ShopperView,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                // The section is the shopper's listener. Without one, the tap is ignored.
                val section = shopper.shopperListener as FastItemsSection? ?: return
                val holder = shopper.tag as? FastItemViewHolder
                if (holder != null) {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item = section.getItem(position) as Item
                        // At or above limitValue the count stays as it is and the item goes to
                        // addToCartFlow instead. For example, with a limit of 5 and a quantity of
                        // 5, the item is emitted there.
                        if (item.quantityInCart >= item.limitValue) {
                            section.addToCartFlow.tryEmit(item)
                        } else {
                            item.quantityInCart++
                            shopper.setCartCount(item.quantityInCart)
                            // tryEmit does not suspend. If the flow cannot buffer it, the change
                            // is not delivered.
                            section.quantityFlow.tryEmit(item)
                        }
                    }
                }
            }
            else->{
                // There is nothing to remove when the shopper shows zero or less.
                if (shopper.quantity <= 0) return

                val section = shopper.shopperListener as FastItemsSection? ?: return
                val holder = shopper.tag as? FastItemViewHolder
                if (holder != null) {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val item = section.getItem(position) as Item
                        item.quantityInCart--
                        shopper.setCartCount(item.quantityInCart)
                        section.quantityFlow.tryEmit(item)
                    }
                }
            }
        }
    }
}
