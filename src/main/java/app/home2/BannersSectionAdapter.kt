/*
 * Shows home banners in a horizontal row and exposes three flows: banner taps, erid taps carrying
 * the view and an Erid, and adriver values. onClick finds the item through the holder stored in
 * the view's tag and routes the tap by view id. bindViewHolder sizes each card, loads its image,
 * shows or hides the erid marker, and sets spacing that BannerViewHolder reports as offsets.
 */
package app.home2

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Adriver
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.HomeBanner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.ui.dpToPx

internal class BannersSectionAdapter : BasePagingAdapter(), View.OnClickListener {

    /**
     * Each private flow has one extra buffer slot, so tryEmit can succeed while a collector is
     * still busy. Only the read-only views are public.
     */
    private val bannerClicks = MutableSharedFlow<HomeBanner>(extraBufferCapacity = 1)
    val bannerClickFlow = bannerClicks.asSharedFlow()
    private val eridClicks = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)
    val eridClickFlow = eridClicks.asSharedFlow()
    private val adriverClicks = MutableSharedFlow<Adriver>(extraBufferCapacity = 1)
    val adriverClickFlow = adriverClicks.asSharedFlow()

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_banner
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return BannerViewHolder(view, this)
    }

    override fun onClick(v: View) {
        val holder = v.tag as? BannerViewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val item = getItem(position) as HomeBanner?
        if(v.id == R.id.erid) {
            // Missing fields become empty strings. An Erid is emitted only when both the code and
            // the legal entity are non-empty; otherwise the tap does nothing.
            val durtyEridStr = item?.advertisementErid ?: ""
            val durtyLegalEntity = item?.advertisementLegalEntity?: ""

            if (durtyEridStr.isEmpty() == false && durtyLegalEntity.isEmpty() == false) {

                val erid = Erid(
                    code = durtyEridStr,
                    name = durtyLegalEntity
                )
                eridClicks.tryEmit(Pair(v, erid))
            }
        } else {
            item?.let {
                bannerClicks.tryEmit(it)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A lone banner is the screen width minus 28dp; otherwise each is the screen width minus
        // 43dp. On a 1080px screen at density 3 that gives 996px or 951px.
        val itemCount = itemCount
        val bannerHolder = (holder as BannerViewHolder)

        val banner = item as HomeBanner?

        val width = if(itemCount == 1)
            Resources.getSystem().displayMetrics.widthPixels - dpToPx(28)
        else
            Resources.getSystem().displayMetrics.widthPixels - dpToPx(43)

        banner?.also {
            with(bannerHolder.viewBinding) {
                root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
                    this.width = width
                }
                image.load(it.imageUrl) {
                    transformations(RoundedCornersTransformation(dpToPx(10).toFloat()))
                    placeholder(R.drawable.placeholder_card)
                    error(R.drawable.placeholder_card)
                }
                erid.visibility = if(it.isAdvertisement == true) View.VISIBLE else View.GONE
            }
        }

        bannerHolder.apply {
            // Outer edges get base_14 and inner edges base_6. With a single item, both its start
            // and end are base_14.
            startSpacing = if(position == 0)
                R.dimen.base_14
                else
                R.dimen.base_6
            endSpacing = if(position == itemCount - 1)
                R.dimen.base_14
                else
                R.dimen.base_6
        }

        // The adriver value is emitted each time a banner carrying one is bound, not on click, so
        // binding the same item again emits again.
        val adriver = banner?.adriver
        if (adriver != null) {
            adriverClicks.tryEmit(adriver)
        }
    }
}
