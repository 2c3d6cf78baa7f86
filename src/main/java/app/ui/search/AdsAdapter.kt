package app.ui.search

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Banner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The banners above the search results (the results' meta carries them): a tapped banner goes
 * out on [clicks], a banner bound in full on [impressions].
 */
class AdsAdapter : BannerSection(), View.OnClickListener {

    private val clickChannel = MutableSharedFlow<Banner>(extraBufferCapacity = 1)
    val clicks = clickChannel.asSharedFlow()

    private val impressionChannel = MutableSharedFlow<Banner>(extraBufferCapacity = 5)
    val impressions = impressionChannel.asSharedFlow()

    /** A null list empties the section. */
    fun submit(banners: List<Banner>?) {
        submitList(banners)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_banner

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        AdViewHolder(view, this)

    override fun onClick(view: View) {
        val holder = view.tag as? AdViewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickChannel.tryEmit(getItem(position) as Banner)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        val banner = item as Banner
        (holder as AdViewHolder).image.load(banner.imageUrl) {
            placeholder(R.drawable.placeholder_card)
            error(R.drawable.placeholder_card)
        }
        // A payload bind refreshes a banner already shown, so it is not shown again.
        if (payloads.isEmpty()) impressionChannel.tryEmit(banner)
    }
}

class AdViewHolder(view: View, clickListener: AdsAdapter) : RecyclerView.ViewHolder(view) {

    val image: ImageView = view.findViewById(R.id.image)

    init {
        itemView.setOnClickListener(clickListener)
        itemView.tag = this
    }
}
