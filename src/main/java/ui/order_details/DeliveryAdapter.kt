package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderStore
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The order's pickup card (the tree's store card). A tap on the card goes out on [detailsClicks];
 * the store's schedule shows once [showDetails] has been called for it.
 */
class DeliveryAdapter : StoreSectionAdapter() {

    val detailsClicks = MutableSharedFlow<OrderStore>(extraBufferCapacity = 1)

    private var detailsStoreId: Long? = null

    fun showDetails(store: OrderStore) {
        detailsStoreId = store.id
        setItem(item)
    }

    override fun onClick(v: View) {
        val store = (item as Order?)?.store
        if (v.id == R.id.card && store != null) {
            detailsClicks.tryEmit(store)
        } else {
            super.onClick(v)
        }
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        super.bindViewHolder(viewHolder, item)
        val store = (item as Order?)?.store ?: return
        if (store.id != detailsStoreId) {
            (viewHolder as StoreViewHolder).viewBinding.scheduleContainer.visibility = View.GONE
        }
    }
}
