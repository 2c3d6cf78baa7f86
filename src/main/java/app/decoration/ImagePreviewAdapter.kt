/*
 * Lists preview thumbnails from image URLs and marks one as selected. The selected cell is fully
 * opaque and shows a check mark, and the others are drawn at half opacity. setSelectedPosition
 * rebinds only the old and new cells. Taps go through an ActionClickListener built from the holder
 * and this adapter.
 */
package app.decoration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ActionClickListener
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.Coil as ImageLoaders
import coil.transform.RoundedCornersTransformation as CornerRadii
import app.ui.ContextUtils
import com.cyroren.pz.R

class ImagePreviewAdapter(
    private val images: List<String>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((Int) -> Unit)?= null

    /**
     * A position outside the list, such as -1, is stored but not notified. So moving from -1 to 2
     * refreshes only cell 2.
     */
    fun setSelectedPosition(newPosition: Int) {
        val old = selectedPosition
        selectedPosition = newPosition
        if (old in images.indices) notifyItemChanged(old)
        if (selectedPosition in images.indices) notifyItemChanged(selectedPosition)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder=holder as ImagePreviewViewHolder
        val imageUrl = images[position]
        val isSelected = position == selectedPosition
        val binding = holder.viewBinding
        val imageView= binding.imageView
        val loader=ImageLoaders.imageLoader(imageView.context)
        val request= ImageRequestBuilder(imageView.context)
        request.data(imageUrl)
        request.target(imageView)
        request.placeholder(R.drawable.placeholder_card)
        request.error(R.drawable.placeholder_card)
        request.fallback(R.drawable.placeholder_card)
        // The corner radius of 8dp is converted to pixels.
        request.transformations(listOf(CornerRadii(ContextUtils.dpToPx(8).toFloat())))
        loader.enqueue(request.build())

        binding.imageView.alpha = if (isSelected) 1f else 0.5f
        binding.checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(ActionClickListener(9,holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_preview, parent, false)
        return ImagePreviewViewHolder(v)
    }
}
