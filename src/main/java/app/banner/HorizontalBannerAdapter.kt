/*
 * Shows the slider banners as a horizontal row of image cards and turns a tap on a card into that
 * banner's link on bannerFlow. Each view holder tags its image with itself and makes this adapter
 * the click listener, so onClick finds the tapped position through the tag. Binding sets the card
 * width, loads the rounded image and chooses the edge margins that the holder later reports as
 * offsets.
 */
package app.banner

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.ContextUtils
import coil.load
import coil.transform.RoundedCornersTransformation
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderBanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HorizontalBannerAdapter : BannerSection(), View.OnClickListener {

    /**
     * The one extra buffer slot lets tryEmit succeed from the click handler without suspending; a
     * tap made while an earlier link is still undelivered is dropped.
     */
    private val bannerSource = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    val bannerFlow: Flow<String?> = bannerSource.asSharedFlow()

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_horizontal_banner
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return HorizontalBannerViewHolder(view, this)
    }

    override fun onClick(view: View) {
        if (view.tag is HorizontalBannerViewHolder) {
            val holder = view.tag as HorizontalBannerViewHolder
            val position: Int = holder.bindingAdapterPosition
            // NO_POSITION means the holder is being removed or not yet laid out, so the tap is
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                // The cast assumes every item in this adapter is an OrderBanner.
                val item = getItem(position) as OrderBanner
                bannerSource.tryEmit(item.linkUrl)
            }
        }
    }

    public override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val bannerHolder = holder as HorizontalBannerViewHolder
        val banner = item as OrderBanner
        val viewBinding = bannerHolder.viewBinding

        val layoutParams = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        // The width is the full screen width minus ContextUtils.dpToPx(40): if that returns 105 on
        // a 1080-pixel-wide screen, each card is 975 pixels wide.
        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels - ContextUtils.dpToPx(40)
        viewBinding.root.layoutParams = layoutParams

        viewBinding.imageView.load(banner.imageUrl) {
            placeholder(R.drawable.placeholder_card)
            error(R.drawable.placeholder_card)
            transformations(RoundedCornersTransformation(ContextUtils.dpToPx(16).toFloat()))
        }

        // The first card gets base_16 at its start and the last gets base_16 at its end, with
        // base_4 elsewhere; a single banner gets base_16 on both sides.
        if (position == 0) {
            bannerHolder.startMarginRes = R.dimen.base_16
        } else {
            bannerHolder.startMarginRes = R.dimen.base_4
        }

        if (position == itemCount - 1) {
            bannerHolder.endMarginRes = R.dimen.base_16
        } else {
            bannerHolder.endMarginRes = R.dimen.base_4
        }
    }
}
