/*
 * Binds news items into list cards and turns card taps into a stream of News values that
 * NewsFragment collects. NewsViewHolder registers this adapter as its click listener and stores
 * itself in the view tag, and onClick reads that tag back to find the item position.
 */
package app.ui.upload

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.News
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BasePagingAdapter
import app.section.DiffableItem

class NewsAdapter : BasePagingAdapter(), View.OnClickListener {

  /**
   * An extra buffer slot of 1 lets the non-suspending tryEmit in onClick hand over one tap while a
   * collector is busy; further taps in that time are dropped.
   */
  val clicks = MutableSharedFlow<News>(extraBufferCapacity = 1)

  override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
    return NewsViewHolder(view, this)
  }

  override fun getLayoutId(position: Int): Int {
    return R.layout.item_news_list
  }

  override fun onClick(v: View) {
    // A view whose tag is not a NewsViewHolder, or whose holder has no adapter position, returns
    // here without emitting.
    val position = (v.tag as? NewsViewHolder)
      ?.bindingAdapterPosition
      ?.takeIf { it != RecyclerView.NO_POSITION }
      ?: return
    // If getItem gives null at that position, the tap is ignored.
    clicks.tryEmit(getItem(position) as News? ?: return)
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>?, position: Int, payloads: List<Any>) {
    holder as NewsViewHolder
    val news = item as News? ?: return
    with(holder.binding) {
      val imageView = imageView
      val bodyView = descriptionText
      imageView.load(news.imageUrl) {
        scale(Scale.FILL)
      }
      dateText.text = news.datePublishText
      titleText.text = news.title
      bodyView.text = news.description
      // post defers the measurement until after layout, when the view's height is known.
      bodyView.post {
        // описание занимает только те строки, что помещаются в карточку
        val lineHeight = descriptionText.lineHeight
        if (lineHeight > 0) {
          // For a 120 px tall view with 20 px lines, maxLines becomes 6; integer division drops a
          // partial last line, and the lineHeight check avoids dividing by zero.
          descriptionText.maxLines = descriptionText.height / lineHeight
        }
      }
    }
  }
}
