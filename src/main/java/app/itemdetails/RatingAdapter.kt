package app.itemdetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import app.section.BannerView

class RatingAdapter : BannerView(), View.OnClickListener {

    /**
     * Does not replay earlier clicks to new collectors. The five extra slots let tryEmit succeed without
     * suspending until they fill up.
     */
    val clicks: MutableSharedFlow<Unit> = MutableSharedFlow(0, 5)

    override fun createViewHolder(i: Int, view: View): RecyclerView.ViewHolder {
        return RatingViewHolder(view, this)
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_item_detail_rating
    }

    override fun onClick(v: View) {
        if (v.getTag() is RatingViewHolder) {
            val tag = v.getTag()
            // Skips clicks on a holder that is no longer bound, since its position is then NO_POSITION.
            if ((tag as RatingViewHolder).bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clicks.tryEmit(Unit)
            }
        }
    }

    // The item is a pair of review count and average rating.
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val viewHolder = holder as RatingViewHolder
        // The first element must be an Int and the second a Double, or the casts throw.
        val rating = item as Pair<*, *>?

        val reviewsTextView: TextView = viewHolder.viewBinding.reviewsCountView
        var ratingText: String? = null
        val quantityString: String?
        val reviewsCount: Number? = rating?.first as Int?
        if (rating == null || reviewsCount == null) {
            quantityString = null
        } else {
            val intValue = reviewsCount.toInt()
            // The count both selects the plural form and fills in the number, for example 1 review
            // versus 5 reviews.
            quantityString = viewHolder.itemView.resources
                .getQuantityString(R.plurals.format_reviews, intValue, intValue)
        }
        reviewsTextView.setText(quantityString)

        val ratingTextView: TextView = viewHolder.viewBinding.ratingView
        if (rating != null) {
            val ratingValue: Number? = rating.second as Double?
            if (ratingValue != null) {
                val doubleValue = ratingValue.toDouble()
                val string = viewHolder.itemView.getContext()
                    .getString(R.string.format_rating, doubleValue)
                // Locales with a decimal comma still show a dot, so "4,5" becomes "4.5".
                ratingText = string.replace(",", ".")
            }
        }
        // When there is no rating, the text is set to null so a recycled row does not keep its old
        // value.
        ratingTextView.setText(ratingText)
    }
}
