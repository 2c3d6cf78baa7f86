/*
 * Shows delivery addresses as list rows and turns taps on a row's text or delete button into
 * events on two shared flows. Each view holder routes its clicks to this adapter's onClick.
 * onClick finds the tapped address from the holder's position and emits it to the matching flow.
 * update replaces the rows only when the resource succeeded.
 */
package app.checkout

import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.Resource
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddressSectionAdapter : BannerSection(), View.OnClickListener {

    /**
     * Replay 1 gives a new collector the latest edit request. The 5 extra buffer slots let tryEmit
     * succeed while collectors lag. With no collector, only the latest value is kept.
     */
    private val onEditAddressEvents: MutableSharedFlow<DeliveryAddress> = MutableSharedFlow(1, 5)
    val onEditAddressFlow: SharedFlow<DeliveryAddress> = onEditAddressEvents.asSharedFlow()

    /**
     * Uses the same replay and buffer as the edit flow, so a late collector sees only the latest
     * delete request.
     */
    private val onDeleteAddressEvents: MutableSharedFlow<DeliveryAddress> =
        MutableSharedFlow(1, 5)
    val onDeleteAddressFlow: SharedFlow<DeliveryAddress> = onDeleteAddressEvents.asSharedFlow()

    /** The address search's results (suggested addresses) as rows; loading and failures keep the rows shown. */
    fun update(resource: Resource<*>) {
        if (resource.isSucceed) {
            // Null data gives an empty list, which clears the rows. Any item that is not an
            // IxvaRen throws.
            submitList((resource.data as List<*>?)?.map { (it as IxvaRen).asDeliveryAddress }.orEmpty())
        }
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return AddressViewHolder(view, this)
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.delivery_address_item
    }

    override fun onClick(v: View) {
        if (v.tag is AddressViewHolder) {
            val holder = v.tag as AddressViewHolder
            // NO_POSITION means the holder has no adapter position, for example while being
            // removed, so the click is ignored.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // A view that matches neither id emits nothing. The two checks are independent, so
                // each click emits at most one event.
                val address = this.getItem(holder.bindingAdapterPosition) as DeliveryAddress
                if (v.id == holder.viewBinding.address.id) {
                    this.onEditAddressEvents.tryEmit(address)
                }
                if (v.id == holder.viewBinding.addressDelete.id) {
                    this.onDeleteAddressEvents.tryEmit(address)
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        i: Int,
        payloads: List<Any>
    ) {
        val h = holder as AddressViewHolder
        val item2 = item as DeliveryAddress
        h.viewBinding.address.text = item2.addressText
        // Set on every bind, so a recycled row shows the delete button whatever its earlier state
        // was.
        h.viewBinding.addressDelete.visibility = View.VISIBLE
    }
}
