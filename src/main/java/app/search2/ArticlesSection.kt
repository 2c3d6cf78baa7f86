/*
 * A paging adapter section for article rows that binds each row's image, date and title. It also
 * turns row taps into Article events on a shared flow, and this one instance is the click listener
 * for every holder it creates.
 */
package app.search2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Article
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BasePagingAdapter
import app.section.DiffableItem

class ArticlesSection : BasePagingAdapter(), View.OnClickListener {

    /**
     * The extra buffer of one lets tryEmit succeed without waiting for a collector; if a tap finds
     * the buffer full, it is not emitted.
     */
    val clickChannel = MutableSharedFlow<Article>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int) = R.layout.item_article_list

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = ArticleViewHolder(view, this)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>?, position: Int, payloads: List<Any>) {
        val holder = holder as ArticleViewHolder
        val article = item as Article? ?: return
        holder.viewBinding.image.load(article.imageUrl) {
            scale(Scale.FILL)
        }
        holder.viewBinding.textDate.text = article.datePublishText
        holder.viewBinding.title.text = article.title
    }

    override fun onClick(v: View) {
        if(v.tag !is ArticleViewHolder) return
        // NO_POSITION means the holder is no longer bound to an adapter position, such as during
        // removal.
        val position = (v.tag as ArticleViewHolder).bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position) as Article? ?: return
        clickChannel.tryEmit(item)
    }
}
