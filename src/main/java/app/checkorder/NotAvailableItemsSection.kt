package app.checkorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R

/**
 * The store's items that are not available, listed under the store in the order-check list and map
 * sheet (StoresSection, StoreItemSection). Shown or hidden with setShown; its rows are
 * CheckOrderNotAvailableViewHolder, whose layout has no views to fill per item.
 */
class NotAvailableItemsSection : BannerSection() {

    override fun getLayoutId(viewType: Int): Int = R.layout.check_order_item_not_available

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        CheckOrderNotAvailableViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
    }
}
