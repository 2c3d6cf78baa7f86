/*
 * Binds paged news items as cards sized against the screen width, and reports card taps as a
 * shared flow of news. Each holder tags its card with itself and forwards clicks here, and onClick
 * maps the holder's position back to the item. Binding writes margin resources that depend on the
 * item's place at the edges into the holder, and NewsViewHolder returns them as item offsets. The
 * margins therefore come from holder state rather than from layout params.
 */
package app.home2

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.loadWithPlaceholders
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.ui.dpToPx
import coil.imageLoader
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.News
import kotlinx.coroutines.flow.MutableSharedFlow

class NewsAdapter : BasePagingAdapter(), View.OnClickListener {

    /**
     * replay = 0 delivers each click only to current subscribers; tryEmit returns false rather
     * than suspending once slow subscribers fill the buffer.
     */
    val clickChannel = MutableSharedFlow<News>(
        replay = 0,
        extraBufferCapacity = 5
    )

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return NewsViewHolder(view, this)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_news
    }

    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is NewsViewHolder) {
            val bindingAdapterPosition = tag.bindingAdapterPosition
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                (getItem(bindingAdapterPosition) as News?)?.let(clickChannel::tryEmit)
            }
        }
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: List<Any>
    ) {
        holder as NewsViewHolder
        val news = item as News?
        val currentItems = differ.itemCount
        // A null item, such as a paging placeholder, leaves the views with whatever content they
        // already hold, but its margins are still set below.
        news?.let {
            val viewBinding = holder.viewBinding
            val itemView = viewBinding.root
            val imageView = viewBinding.image
            // определяем новую ширину
            val width = Resources.getSystem().displayMetrics.widthPixels - 43.dpToPx()
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.width = width
            itemView.layoutParams = layoutParams
            // устанавливаем тексты
            val titleView = viewBinding.titleView
            titleView.text = news.title

            // загружаем картинку
            val imageUrl = news.imageUrl
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context).data(imageUrl)
            request.loadWithPlaceholders(
                imageView,
                R.drawable.placeholder_card,
                R.drawable.placeholder_card,
                imageLoader
            )
        }
        // The first item has no start gap and the last item has no end gap. Every other edge gets
        // base_6, so two neighbouring cards are separated by two base_6 gaps.
        if (position == 0) {
            holder.startMarginRes = R.dimen.base_0
        } else {
            holder.startMarginRes = R.dimen.base_6
        }
        if (position == currentItems - 1) {
            holder.endMarginRes = R.dimen.base_0
        } else {
            holder.endMarginRes = R.dimen.base_6
        }
    }

}
