/*
 * Binds one order-check item into the check_order_item row: its name, available count, price and
 * an optional crossed-out price with a divider. The class is both the BannerSection that holds the
 * items and the ItemDelegate that inflates and binds them. bindViewHolder casts its holder to
 * CheckOrderItemViewHolder and its data to OrderCheckResponseItem, so any other type throws
 * ClassCastException.
 */
package app.checkorder

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.section.BannerSection
import app.section.DiffableItem
import app.section.ItemDelegate
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseItem

class CheckOrderItemDelegate : BannerSection(), ItemDelegate {

	@LayoutRes
	override fun getLayoutId(viewType: Int): Int {
		return R.layout.check_order_item
	}

	override fun createViewHolder(viewType: Int, view: View): ViewHolder {
		return CheckOrderItemViewHolder(view)
	}

	override fun bindViewHolder(holder: ViewHolder, data: DiffableItem<*>, position: Int, payloads: List<Any>) {
		val viewHolder = holder as CheckOrderItemViewHolder
		val item = data as OrderCheckResponseItem
		with(viewHolder.viewBinding) {
			name.text = item.name
			count.text = root.context.getString(R.string.text_format_count).format(item.availableItems)
			// The decimal point becomes a comma and a non-breaking space keeps the rouble sign on
			// the same line, so 12.5 shows as "12,5 ₽".
			price.text = "%s\u00A0₽".format(item.price.toString().replace(".", ","))
			// Both branches set the crossed price and the divider, because a recycled holder may
			// still show them from an earlier item.
			if(item.priceCrossed != null) {
				priceCrossed.text = "%s\u00A0₽".format(item.priceCrossed.toString().replace(".", ","))
				priceCrossed.visibility = View.VISIBLE
				divider.visibility = View.VISIBLE
			} else {
				priceCrossed.visibility = View.GONE
				divider.visibility = View.GONE
			}
		}
	}

	// A section starts where the delivery flag changes, but only if some item comes from delivery.
	override fun isSectionStart(position: Int): Boolean {
		if (getSectionItemCount() != 0 && items.any { (it as OrderCheckResponseItem).isFromDelivery }) {
			// Position 0 always starts a section here. With flags [false, false, true], positions
			// 0 and 2 start sections and position 1 does not.
			return !(position != 0 && (getItem(position) as OrderCheckResponseItem).isFromDelivery == (getItem(position - 1) as OrderCheckResponseItem).isFromDelivery)
		}
		return false
	}
}
