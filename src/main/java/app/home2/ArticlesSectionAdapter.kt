/*
 * Shows articles in a horizontal row and turns taps into Article values on the clicks flow. Each
 * holder uses this adapter as its click listener. onClick finds the holder through the view's tag
 * and fetches the item from the paging base. bindViewHolder fills the text and image and sets
 * spacing by position, which the holder later reports as offsets.
 */
package app.home2

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Article
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.ui.dpToPx

internal class ArticlesSectionAdapter : BasePagingAdapter(), View.OnClickListener {

    /**
     * One extra buffer slot lets tryEmit from the click handler succeed while a collector is still
     * busy with an earlier tap.
     */
    val clicks = MutableSharedFlow<Article>(extraBufferCapacity = 1)

    override fun onClick(v: View) {
        val holder = v.tag as? ArticleViewHolder ?: return
        val position = holder.bindingAdapterPosition
        // A holder being removed or not yet laid out has no position, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        getItem(position)?.let {
            clicks.tryEmit(it as Article)
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_article_home
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ArticleViewHolder(view, this)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val articleHolder = (holder as ArticleViewHolder)

        val article = item as Article?

        val isSingleItem = itemCount == 1
        article?.also {

            with(articleHolder.viewBinding) {
                root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
                    width = Resources.getSystem().displayMetrics.widthPixels - dpToPx(43)
                }
                image.load(it.imageUrl) {
                    scale(Scale.FILL)
                }
                textDate.text = it.datePublishText
                title.text = it.title
            }
        }

        // Spacing example with three items: position 0 starts at base_0, and positions 1 and 2
        // start at base_6. Only position 2 ends at base_0.
        when (position) {
            0 -> articleHolder.startSpacing = R.dimen.base_0
            else -> articleHolder.startSpacing = R.dimen.base_6
        }
        when (position) {
            itemCount - 1 -> articleHolder.endSpacing = R.dimen.base_0
            else -> articleHolder.endSpacing = R.dimen.base_6
        }
    }
}
