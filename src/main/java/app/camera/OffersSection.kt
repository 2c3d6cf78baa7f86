/*
 * Binds offer rows from ItemOffer values and publishes the tapped item: the card's tag leads
 * onClick to its holder, the holder's position to the item, which goes into a private flow that
 * UiUtils.toStateFlow turns into offerItems.
 */
package app.camera

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.ui.UiUtils

import coil.load

import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemOffer

import app.section.BannerSection
import app.section.DiffableItem

import kotlinx.coroutines.flow.MutableSharedFlow

class OffersSection : BannerSection(), View.OnClickListener {

    private val offerClicks = MutableSharedFlow<DiffableItem<*>>(extraBufferCapacity = 1)

    /**
     * Clicks are exposed only through UiUtils.toStateFlow. The raw flow stays private.
     */
    val offerItems = with(UiUtils) { offerClicks.toStateFlow() }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_offer

    override fun createViewHolder(viewType: Int, view: View) = OfferViewHolder(view, this)

    override fun onClick(v: View) {
        if (v.tag is OfferViewHolder) {
            val holder = v.tag as OfferViewHolder
            val position = holder.bindingAdapterPosition
            // A tap on a row without an adapter position is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // Emits the item as a DiffableItem, without the ItemOffer cast that bindViewHolder applies.
            offerClicks.tryEmit(getItem(position))
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, diffItem: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder as OfferViewHolder
        with(holder.viewBinding) {
            // Throws ClassCastException if the section holds any other item type.
            val item = diffItem as ItemOffer
            name.text = item.name
            description.text = item.description
            // No placeholder or error image is set, unlike the cart rows.
            image.load(item.imageUrl)
        }
    }
}
