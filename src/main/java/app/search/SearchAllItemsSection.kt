/*
 * A single-row BannerView section with a button for searching all items. The view holder registers
 * this section as the button's listener, and a tap emits the section's item as a query string on
 * queryClickFlow.
 */
package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class SearchAllItemsSection : BannerView(), View.OnClickListener {

    override fun getLayoutId(viewType: Int) = R.layout.item_search_all_items

    override fun createViewHolder(viewType: Int, view: View) =
        SearchAllItemsViewHolder(view, this)

    /**
     * With a collector busy, one query can wait in the buffer and later taps are dropped by
     * tryEmit.
     */
    private val queryClickChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val queryClickFlow = queryClickChannel.asSharedFlow()


    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any
    ) {
        with(holder as SearchAllItemsViewHolder) {
            with(binding) {
                // The item must be a String or this cast throws, though the button text comes only
                // from a fixed string resource.
                item as String
                secondButton.text = itemView.context.getString(R.string.label_search_all_items)
            }
        }
    }

    override fun onClick(view: View) {
        // A null item is emitted as "". A non-null item that is not a String makes the cast throw.
        queryClickChannel.tryEmit(item as String? ?: "")
    }
}
