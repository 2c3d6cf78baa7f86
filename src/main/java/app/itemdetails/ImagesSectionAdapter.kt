/*
 * Binds a list of image URLs and reports taps on them. bindViewHolder queues a Coil load of each
 * URL into the holder's image view. onClick finds the holder through the clicked view's tag and
 * emits an ImagePreview to imageClick, carrying the current list, the tapped view and its index.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import app.section.BaseItemDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ImagePreview

class ImagesSectionAdapter(
    val imageClick: MutableSharedFlow<ImagePreview>
) : BaseItemDelegate(), View.OnClickListener {
    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ImageViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_image

    /**
     * A click whose view tag is not an ImageViewHolder is ignored.
     */
    override fun onClick(v: View) {
        if (v.tag is ImageViewHolder) {
            val viewHolder = v.tag as ImageViewHolder
            val position = viewHolder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer bound, so there is no valid index to send.
            if (position != RecyclerView.NO_POSITION) {
                imageClick.tryEmit(
                    ImagePreview(
                        differ.currentList as List<String>,
                        viewHolder.viewBinding.image,
                        position
                    )
                )
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val imageViewHolder = holder as ImageViewHolder
        val imageUrl = item as String?
        val view = imageViewHolder.viewBinding.image
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context)
                .apply {
                    data(imageUrl)
                    target(view)
                    placeholder(R.drawable.placeholder_card)
                    error(R.drawable.placeholder_card)
                    // A null URL shows the fallback drawable; the same drawable covers loading and
                    // failure.
                    fallback(R.drawable.placeholder_card)
                }.build()
        )
    }
}
