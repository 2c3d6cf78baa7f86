package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemOfferBinding
import com.cyroren.pz.valueobject.ItemOffer
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The promotions (ItemOffer) the item takes part in, as item_offer cards; a tapped one goes to [clicks].
 */
class ActionsAdapter : BannerSection(), View.OnClickListener {

    /** Tapped promotions; one buffer slot, so a tap never suspends. */
    val clicks = MutableSharedFlow<ItemOffer>(extraBufferCapacity = 1)

    /** Shows [items]; null empties the list. */
    fun submitItems(items: List<ItemOffer>?) = submitList(items)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_offer

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.setOnClickListener(this)
        return object : RecyclerView.ViewHolder(view) {}.also { view.tag = it }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val offer = item as ItemOffer
        with(ItemOfferBinding.bind(holder.itemView)) {
            name.text = offer.name
            description.text = offer.description
            image.load(offer.imageUrl)
        }
    }

    override fun onClick(v: View) {
        val position = (v.tag as? RecyclerView.ViewHolder)?.bindingAdapterPosition ?: return
        if (position != RecyclerView.NO_POSITION) clicks.tryEmit(getItem(position) as ItemOffer)
    }
}
