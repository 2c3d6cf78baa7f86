package app.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

/**
 * Adapter for displaying a carousel of images.
 */
class ImageCarouselAdapter(
    val items: List<String>, private val onClickListener: View.OnClickListener,
    private val header: RecyclerView.ViewHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One page per URL in items, so an empty list shows nothing.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ImageViewHolder, so this cast holds; any other holder
        // type would throw here.
        val viewHolder: ImageViewHolder = holder as ImageViewHolder
        // getOrNull gives a null URL instead of throwing if position is past the end of items.
        val url: String? = items.getOrNull(position)
        val target: ImageView = viewHolder.viewBinding.image

        val imageLoader = p0.a_2.a(target.context)
        val builder = a1.i_2(target.context)
        builder.c = url
        builder.h(target)
        builder.e(R.drawable.placeholder_card)
        builder.d(R.drawable.placeholder_card)
        builder.s = R.drawable.placeholder_card
        imageLoader.b(builder.a())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image, parent, false)
        // Every page shares the same click listener and header holder.
        return ImageViewHolder(itemView, onClickListener, header)
    }
}
