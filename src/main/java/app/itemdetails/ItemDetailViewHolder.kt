/*
 * Sets up the row of an item's detail card. Its init gives each action view the shared
 * ItemDetailsAdapter listener and tags the view with this holder, so the listener can tell which
 * row was tapped. It also fills a horizontal, page-snapping media strip from three sections joined
 * in a ConcatAdapter: images, then video, then CDN video. The indicator gets the same RecyclerView
 * and PagerSnapHelper, so it follows the page the helper snaps to.
 */
package app.itemdetails

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.decoration.ViewBindingHolder
import app.async2.DispatchTask
import app.section.addSections
import com.cyroren.pz.valueobject.ImagePreview
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.UiUtils
import com.cyroren.pz.databinding.ItemItemDetailBinding
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.CurrentLongTime

internal class ItemDetailViewHolder(
    view: View,
    listener: ItemDetailsAdapter,
    imageClick: MutableSharedFlow<ImagePreview>,
    fullScreenClick: MutableSharedFlow<CdnVideoPreview>,
    viewLifecycle: Lifecycle,
    videoTimes: SparseArray<CurrentLongTime>
) : RecyclerView.ViewHolder(view), ViewBindingHolder {
    val viewBinding: ItemItemDetailBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemItemDetailBinding.bind(holder.itemView) }
    /**
     * Shared by the media strip and the indicator; a PagerSnapHelper attaches to one RecyclerView
     * at a time, so each holder makes its own.
     */
    val snapHelper = PagerSnapHelper()
    val imagesSection = ImagesSectionAdapter(imageClick)
    val videoSection = VideoItemDelegate(viewLifecycle)
    /**
     * Receives the shared videoTimes array and forwards full-screen taps to fullScreenClick.
     */
    val lifecycleSection = CdnVideoAdapter(viewLifecycle, videoTimes, fullScreenClick)

    init {
        val adapter: ConcatAdapter = ConcatAdapter()
        viewBinding.shareButton.setOnClickListener(listener)
        viewBinding.shareButton.tag = this
        viewBinding.favorite.setOnClickListener(listener)
        viewBinding.favorite.tag = this
        viewBinding.instructionLink.run {
            UiUtils.underlineText(this)
            setOnClickListener(listener)
            tag = this@ItemDetailViewHolder
        }
        viewBinding.notify.setOnClickListener(listener)
        viewBinding.notify.tag = this
        viewBinding.availability.setOnClickListener(listener)
        viewBinding.availability.tag = this
        viewBinding.richContentButton.setOnClickListener(listener)
        viewBinding.richContentButton.tag = this
        // Sections are shown in this order, so images come first in the strip.
        adapter.addSections(
            imagesSection,
            videoSection,
            lifecycleSection
        )
        viewBinding.mediaRecyclerView.run {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemAnimator = DefaultItemAnimator()
            snapHelper.attachToRecyclerView(this)
        }
        viewBinding.indicator.run {
            recyclerView = viewBinding.mediaRecyclerView
            snapHelper = this@ItemDetailViewHolder.snapHelper
            // Posted rather than run now, so it runs on the UI thread after this constructor has
            // returned.
            post(DispatchTask(15, this, viewBinding.mediaRecyclerView))
        }
    }
}
