package app.favorites

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.IxvaRen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shows each IxvaRen as an address row and turns taps into flow events. Each view holder tags its
 * address and delete views with itself and registers this section as their listener. onClick reads
 * the holder back from the tag, finds the row's current adapter position and emits that item on
 * one of two flows, chosen by which view was tapped.
 */
internal class StreetSuggestSection : BannerSection(), View.OnClickListener {

    override fun getLayoutId(viewType: Int) = R.layout.delivery_address_item

    override fun createViewHolder(viewType: Int, view: View) = StreetSuggestViewHolder(view, this)

    /**
     * extraBufferCapacity 1 with tryEmit: while a collector is busy, one tap waits and any later
     * tap is dropped.
     */
    private val suggestClickChannel = MutableSharedFlow<IxvaRen>(extraBufferCapacity = 1)
    val suggestClickFlow = suggestClickChannel.asSharedFlow()
    val fillClickChannel = MutableSharedFlow<IxvaRen>(extraBufferCapacity = 1)

    override fun onClick(view: View) {
        // A view whose tag is not a StreetSuggestViewHolder ends the click without emitting.
        with(view.tag) {
            if (this is StreetSuggestViewHolder) return@with this
            else return
        }.run holder@{
            with(bindingAdapterPosition) {
                // During a layout change or after the row was removed, the position is NO_POSITION
                // and the tap is dropped.
                if (this == RecyclerView.NO_POSITION) return
                else return@with this
            }.run h@{
                // Every item in this section must be an IxvaRen, or this cast throws.
                val item = getItem(this) as IxvaRen
                if (view.id == this@holder.binding.address.id) {
                    suggestClickChannel.tryEmit(item)
                }
                // The delete view emits on fillClickChannel, which is public and mutable, unlike
                // suggestClickChannel.
                if (view.id == this@holder.binding.addressDelete.id) {
                    fillClickChannel.tryEmit(item)
                }
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        with(holder as StreetSuggestViewHolder) {
            item as IxvaRen
            with(binding) {
                address.text = item.address
                addressDelete.isVisible = false
            }
        }
    }
}
