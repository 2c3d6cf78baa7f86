/*
 * Shows an order banner as an image with rounded corners inside a BannerView section, and reports
 * taps as the banner's link URL. The adapter creates BannerViewHolders that use the adapter itself
 * as their click listener. onClick gets the holder back from the view tag and emits into
 * clickEvents. Callers collect those emits through the read-only clickFlow.
 */
package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import app.section.BannerView
import app.ui.ContextUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderBanner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderBannerAdapter: BannerView(), View.OnClickListener {

    /**
     * With one extra buffer slot, tryEmit succeeds once while a collector is busy. A second tap
     * before that value is taken is dropped.
     */
    val clickEvents= MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val clickFlow= clickEvents.asSharedFlow()

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return BannerViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_flocktory_banner
    }

    override fun onClick(v: View) {
        val tag= v.tag
        if(tag is BannerViewHolder){
            val position= tag.bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound to a row, so the tap is ignored.
            if(position!=RecyclerView.NO_POSITION){
                val banner= item as OrderBanner?
                if(banner!=null) {
                    clickEvents.tryEmit(banner.linkUrl)
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any?) {
        val holder=holder as BannerViewHolder
        val model=`object` as OrderBanner?
        val imageView=holder.viewBinding.imageView
        val imageUrl=model?.imageUrl
        val loader=Coil.imageLoader(imageView.context)
        val request= ImageRequest.Builder(imageView.context)
        request.data(imageUrl)
        request.target(imageView)
        request.placeholder(R.drawable.placeholder_card)
        request.error(R.drawable.placeholder_card)
        // The corner radius of 16dp is converted to pixels for the transformation.
        request.transformations(listOf(RoundedCornersTransformation(ContextUtils.dpToPx(16).toFloat())))
        loader.enqueue(request.build())
    }
}
