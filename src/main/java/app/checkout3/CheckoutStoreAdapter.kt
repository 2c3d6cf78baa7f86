/*
 * Binds one checkout store record into an item_checkout_store row and turns row clicks into a
 * stream of signals. bindViewHolder fills the name, phone, schedule, payment and distance fields
 * from an OrderCheckResponseStore. The adapter is also the click listener it hands to each holder,
 * and each onClick becomes one Unit emission on clickEvents that does not say which store was
 * clicked.
 */
package app.checkout3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import kotlinx.coroutines.flow.MutableSharedFlow

class CheckoutStoreAdapter : BannerView(), View.OnClickListener {
    /**
     * One buffer slot lets tryEmit succeed without suspending while a collector is busy; further
     * clicks before it catches up make tryEmit return false and are dropped.
     */
    val clickEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return CheckoutStoreViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_checkout_store
    }

    override fun onClick(v: View) {
        clickEvents.tryEmit(Unit)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, data: Any?) {
        // Both casts are unchecked: a holder of another type throws ClassCastException, while null
        // data leaves the row's views unchanged.
        val storeHolder = holder as CheckoutStoreViewHolder
        val store = data as OrderCheckResponseStore?
        if (store != null) {
            val storeBinding = storeHolder.viewBinding
            val name = storeBinding.nameText
            val scheduleImage = storeBinding.scheduleImage
            val distance = storeBinding.distanceText
            val payMethod = storeBinding.payMethodText
            val schedule = storeBinding.scheduleText
            val address = storeBinding.phoneText
            name.text = store.name
            storeBinding.detailsLayout.visibility = View.VISIBLE
            // A missing or empty phone collapses its field with GONE, while an empty schedule
            // below uses INVISIBLE and keeps its space.
            if (store.phone == null || store.phone!!.isEmpty()) {
                address.visibility = View.GONE
            } else {
                address.text = store.phone
                address.visibility = View.VISIBLE
            }
            if (store.schedule == null || store.schedule!!.isEmpty()) {
                schedule.visibility = View.INVISIBLE
                scheduleImage.visibility = View.INVISIBLE
            } else {
                schedule.text = store.schedule
                schedule.visibility = View.VISIBLE
                scheduleImage.visibility = View.VISIBLE
            }
            val paymentMethod = if (store.isCashless) {
                payMethod.context.getString(R.string.pay_method_cashes)
            } else {
                payMethod.context.getString(R.string.pay_method_not_cashes)
            }
            payMethod.text = paymentMethod
            // Visibility depends on distance being null, but the text shown comes from
            // distanceText.
            if (store.distance == null) {
                distance.visibility = View.GONE
            } else {
                distance.text = store.distanceText
                distance.visibility = View.VISIBLE
            }
        }
    }

    init {
        // Stable ids can only be switched on before an observer registers, which the constructor
        // ensures.
        setHasStableIds(true)
    }
}
