/*
 * Renders reviews through ReviewViewHolder and turns card clicks into a stream of Review values.
 * Every holder uses this object as its click listener. onClick maps the clicked view back to its
 * holder through the tag, then to the bound item.
 */
package app.ordering.status

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.LayoutChangeHandler
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Review
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Section with review items.
 */
class ReviewsSection(private val compact: Boolean) : BannerSection(), View.OnClickListener {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_review
    }

    /**
     * One extra buffer slot lets tryEmit succeed from the click handler without suspending. With
     * no collector the click is dropped, and a further click while the slot is still full is
     * dropped too.
     */
    private val _clicks = MutableSharedFlow<Review>(extraBufferCapacity = 1)
    val clicks: Flow<Review>
        get() = _clicks

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return ReviewViewHolder(view, compact,  this)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {

        val holder = viewHolder as ReviewViewHolder
        val review = item as Review
        holder.viewBinding.apply {
            clientNameView.text = review.clientName
            val format: Format = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())
            // creationDate is treated as seconds, and multiplying by 1000 gives the milliseconds
            // the formatter expects, so 90 becomes 90000.
            dateView.text = format.format(review.creationDate * 1000)
            ratingBar.rating = review.rating.toFloat()
            messageView.text = review.message
            if (holder.compact) {
                messageView.addOnLayoutChangeListener(LayoutChangeHandler(this, review, holder, 1))
            }
        }
    }

    override fun onClick(v: View) {
        if (v.tag is ReviewViewHolder) {
            // The position is relative to this section's adapter, which is what getItem needs.
            // NO_POSITION means the holder is no longer bound, so no click is emitted.
            val position = (v.tag as ReviewViewHolder).bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                _clicks.tryEmit(getItem(position) as Review)
            }
        }
    }
}
