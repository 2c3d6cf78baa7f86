package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.ui.dpToPx
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemBannerBinding
import com.cyroren.pz.valueobject.Banner
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The item card's banner row: one row showing the banner it is set (its image, and the erid mark
 * for an advertisement), none while no banner is set. A tap on the row goes to [bannerClicks], one
 * on the erid mark to [eridClicks].
 */
class BannerSection : BannerView() {

    /** A banner carries no item of its own, so this row never changes the cart. */
    val cartChanges: Flow<Item> = emptyFlow()

    /** A banner carries no item of its own, so this row never reports a limit. */
    val limitErrors: Flow<Item> = emptyFlow()

    /** Shows [banner] in the row (the same as setItem). */
    fun setBanner(banner: Banner?) = setItem(banner)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    /** Taps on the banner. */
    val bannerClicks = MutableSharedFlow<Banner>(extraBufferCapacity = 1)

    /** Taps on an advertisement's erid mark, with the mark and the banner's erid. */
    val eridClicks = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.setOnClickListener { (item as Banner?)?.let { bannerClicks.tryEmit(it) } }
        ItemBannerBinding.bind(view).erid.setOnClickListener { mark ->
            val banner = item as Banner? ?: return@setOnClickListener
            val erid = banner.advertisementErid ?: ""
            val legalEntity = banner.advertisementLegalEntity ?: ""
            // As on the home banners, an erid is sent only when its code and legal entity are both
            // non-empty.
            if (erid.isNotEmpty() && legalEntity.isNotEmpty()) {
                eridClicks.tryEmit(Pair(mark, Erid(code = erid, name = legalEntity)))
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val banner = item as Banner? ?: return
        val binding = ItemBannerBinding.bind(holder.itemView)
        binding.image.load(banner.imageUrl) {
            transformations(RoundedCornersTransformation(dpToPx(10).toFloat()))
            placeholder(R.drawable.placeholder_card)
            error(R.drawable.placeholder_card)
        }
        binding.erid.visibility = if (banner.isAdvertisement == true) View.VISIBLE else View.GONE
    }
}
