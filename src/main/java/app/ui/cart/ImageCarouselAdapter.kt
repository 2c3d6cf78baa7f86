/*
 * Shows a list of image URLs, one per row, and loads each into the row's image view with Coil.
 * Rows are inflated from item_image as ImageViewHolder, which receives the shared click listener
 * and the header view holder. Binding a row only starts an image request.
 */
package app.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R

/**
 * Adapter for displaying a carousel of images.
 */
class ImageCarouselAdapter(
    val items: List<String?>, private val onClickListener: View.OnClickListener,
    private val header: RecyclerView.ViewHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ImageViewHolder = holder as ImageViewHolder
        // getOrNull gives null past the end of the list, and Coil shows the fallback for a null
        // URL, so every row still shows the placeholder card drawable.
        val url: String? = items.getOrNull(position)
        val target: ImageView = viewHolder.viewBinding.image

        val imageLoader = Coil.imageLoader(target.context)
        val builder = ImageRequest.Builder(target.context)
        builder.data(url)
        builder.target(target)
        builder.placeholder(R.drawable.placeholder_card)
        builder.error(R.drawable.placeholder_card)
        builder.fallback(R.drawable.placeholder_card)
        imageLoader.enqueue(builder.build())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(itemView, onClickListener, header)
    }
}
