/*
 * Lists OrderItem rows, each showing its arrival status, image, quantity badge and price, with
 * modified values drawn in red. Taps are resolved to the tapped item and sent on itemClicks.
 * Binding also sets each holder's padding resources so the first and last rows get extra outer
 * space.
 */
package ui.order_details

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderItem
import kotlinx.coroutines.flow.MutableSharedFlow

open class OrderItemsSectionAdapter : BannerSection(), View.OnClickListener {

    val itemClicks = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return OrderItemViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order_item
    }

    /**
     * Taps from views without a holder tag, or from holders with no bound position, are ignored.
     * Otherwise the item at that position is emitted with tryEmit, which drops it if the one-slot
     * buffer is full.
     */
    override fun onClick(v: View) {
        val position = (v.tag as? OrderItemViewHolder)?.bindingAdapterPosition
        if (position != null && position != RecyclerView.NO_POSITION) {
            val item = getItem(position) as OrderItem
            itemClicks.tryEmit(item)
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        diffItem: DiffableItem<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as OrderItemViewHolder
        diffItem as OrderItem

        val binding = holder.viewBinding
        val arrivalStatusView = binding.arrivalStatus
        val imageView = binding.image
        val priceView = binding.price
        val quantityView = binding.quantity

        if (diffItem.arrivalStatus.isNullOrEmpty()) {
            arrivalStatusView.isGone = true
        } else {
            arrivalStatusView.isVisible = true
            arrivalStatusView.text = diffItem.arrivalStatus
        }

        imageView.load(diffItem.imageUrl) {
            placeholder(R.drawable.placeholder_card)
            error(R.drawable.placeholder_card)
        }

        // A modified quantity is shown as an integer on a red badge and is always visible.
        // Otherwise the original quantity sits on a grey badge that shows only above 1, so an item
        // with quantity 1 has no badge.
        if (diffItem.modQuantity != null) {
            quantityView.text = diffItem.modQuantity!!.toInt().toString()
            quantityView.setTextColor(ContextCompat.getColor(quantityView.context, R.color.white_text_color))
            quantityView.background = ContextCompat.getDrawable(quantityView.context, R.drawable.bg_order_item_quantity_red)
            quantityView.isVisible = true
        } else {
            quantityView.text = diffItem.quantity.toString()
            quantityView.setTextColor(ContextCompat.getColor(quantityView.context, R.color.black_text_color))
            quantityView.background = ContextCompat.getDrawable(quantityView.context, R.drawable.bg_order_item_quantity_gray)
            quantityView.isVisible = diffItem.quantity > 1
        }

        // A non-null modPrice is shown in red in place of price.
        if (diffItem.modPrice != null) {
            priceView.setTextColor(ContextCompat.getColor(priceView.context, R.color.red_text_color))
            priceView.text = priceView.context.getString(R.string.format_price, diffItem.modPrice)
        } else {
            priceView.setTextColor(ContextCompat.getColor(priceView.context, R.color.black_text_color))
            priceView.text = priceView.context.getString(R.string.format_price, diffItem.price)
        }

        // With 3 items, position 0 gets start base_12, position 2 gets end base_12 and position 1
        // gets neither. A single item gets both. These values are what getOffsets returns.
        if (position == 0) {
            holder.startPaddingRes = R.dimen.base_12
        } else {
            holder.startPaddingRes = R.dimen.base_0
        }
        if (position == itemCount - 1) {
            holder.endPaddingRes = R.dimen.base_12
        } else {
            holder.endPaddingRes = R.dimen.base_0
        }
    }
}
