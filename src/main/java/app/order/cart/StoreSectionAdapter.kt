/*
 * Binds the store header of the check screen. Null items are allowed, and in that case both the
 * name and distance views are hidden. Each StoreViewHolder is created with this adapter as its
 * click listener.
 */
package app.order.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import app.section.BannerView

class StoreSectionAdapter : BannerView(), View.OnClickListener {
    override fun allowsNullItem(): Boolean = true

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return StoreViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_check_store
    }

    override fun onClick(v: View) {
        when (val holder = v.tag) {
            is StoreViewHolder -> {
                holder.bindingAdapterPosition
            }
            else -> {}
        }
    }

    /**
     * Both views are set in each branch, so a recycled holder does not keep an earlier store's
     * text visible.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder as StoreViewHolder
        val item = item as OrderCheckResponseStore?

        holder.viewBinding.apply {
            val nameText = item?.name
            // The name shows only when it is non-empty; distance is tested for null, but
            // distanceText is what gets displayed.
            if (nameText != null && nameText.isNotEmpty()) {
                nameView.text = item?.name
                nameView.visibility = View.VISIBLE
            } else {
                nameView.visibility = View.GONE
            }

            val distance = item?.distance
            if (distance != null) {
                distanceView.text = item?.distanceText
                distanceView.visibility = View.VISIBLE
            } else {
                distanceView.visibility = View.GONE
            }
        }

    }
}
