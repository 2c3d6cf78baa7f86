/*
 * Binds the rating row lazily and sends clicks on its rating layout to the adapter, tagging the
 * layout with this holder so the adapter's click handler can find it.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ViewBindingHolder
import com.cyroren.pz.databinding.ItemItemDetailRatingBinding

class RatingViewHolder(view: View, ratingAdapter: RatingAdapter) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    private val viewBindingLazy = lazy { ItemItemDetailRatingBinding.bind(view) }

    val viewBinding: ItemItemDetailRatingBinding
        get() = viewBindingLazy.value

    init {
        viewBinding.ratingLayout.tag = this
        val listener: View.OnClickListener = ratingAdapter
        viewBinding.ratingLayout.setOnClickListener(listener)
    }
}
