/*
 * Hosts a single offers row whose list can be collapsed or expanded. Tapping the label view flips
 * the section-wide expanded flag, pushes it to the tapped holder and emits it on expandEvents.
 * Binding submits the offer list to the holder's inner adapter and reapplies the stored flag from
 * the holder's parentListener, so a rebound holder shows the current state.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemOffer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OffersWrapperSection : BannerView(), View.OnClickListener {

    /**
     * One flag for the whole section, not one per holder; it outlives rebinds.
     */
    var expanded = false

    val offerClickEvents = MutableSharedFlow<ItemOffer>(extraBufferCapacity = 1)

    val offerClickFlow = offerClickEvents.asSharedFlow()

    /**
     * With one extra buffer slot, tryEmit never suspends; if a collector has not yet taken the
     * previous value, the new one is dropped.
     */
    val expandEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val expandFlow = expandEvents.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return OffersSectionViewHolder(this, view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_offer_wrapper
    }

    override fun onClick(view: View) {
        if (view.tag is OffersSectionViewHolder) {
            val viewHolder = view.tag as OffersSectionViewHolder
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                if (view.id == R.id.label) {
                    expanded = !expanded
                    viewHolder.setExpanded(expanded)
                    expandEvents.tryEmit(expanded)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, item: Any?) {
        val viewHolder = holder as OffersSectionViewHolder
        // A null item leaves the holder's list and expand state as they were.
        val offers = item as List<ItemOffer>?
        if (offers != null) {
            viewHolder.offersAdapter.submitList(offers, null)
            viewHolder.setExpanded(viewHolder.parentListener.expanded)
        }
    }
}
