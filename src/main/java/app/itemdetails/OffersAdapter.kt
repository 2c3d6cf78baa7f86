/*
 * Binds offers into item_offer cards and forwards a tap to the offerClick flow supplied by its
 * owner. Each bind sets name and description and loads the image with Coil from imageUrl. A click
 * resolves the holder from the view tag, reads its current adapter position and emits the offer
 * found there.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemOffer
import kotlinx.coroutines.flow.MutableSharedFlow

internal class OffersAdapter(val offerClick: MutableSharedFlow<ItemOffer>) :
    BannerSection(), View.OnClickListener {

    override fun getLayoutId(itemType: Int): Int {
        return R.layout.item_offer
    }

    override fun createViewHolder(itemType: Int, view: View): OfferViewHolder {
        return OfferViewHolder(view, this)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        item as ItemOffer
        with((holder as OfferViewHolder).viewBinding) {
            name.text = item.name
            description.text = item.description
            image.load(item.imageUrl)
        }
    }

    override fun onClick(v: View) {
        if (v.tag is OfferViewHolder) {
            val itemPosition = (v.tag as OfferViewHolder).bindingAdapterPosition
            // NO_POSITION, as for a holder no longer bound to the adapter, emits nothing.
            if (itemPosition != RecyclerView.NO_POSITION)
                offerClick.tryEmit(getItem(itemPosition) as ItemOffer)
        }
    }
}
