package app.ui.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.LazyDispatcher
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Board
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * The board above the search results: a titled row of items that the search matched as a whole
 * (a board), listed across by an [ItemBoardAdapter]. The section's one item is the board; a null
 * board, or one with no items, takes the row away.
 */
class BoardSection : BannerView() {

    /** The board adapter's five event streams, in the order its constructor takes them. */
    val itemClickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val filterClickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val expandClickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val sortClickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val moreClickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * The changes made on the board's items, each with its kind: 0 the cart quantity, 1 the
     * favourite mark, 2 the arrival notice.
     */
    val itemActions = merge(
        filterClickEvents.map { 0 to it as Item },
        expandClickEvents.map { 1 to it as Item },
        moreClickEvents.map { 2 to it as Item },
    )

    /** The graph's lazy builds the adapter over the five streams above. */
    val adapter by lazy { LazyDispatcher(this, 17).invoke() as ItemBoardAdapter }

    /** Whether prices are shown with VAT; applied to the rows by [refresh]. */
    var expanded = false

    val board: Board? get() = item as Board?

    fun submit(board: Board?) {
        item = board?.takeUnless { it.items.isNullOrEmpty() }
        adapter.submitList(board?.items)
    }

    /** Rebinds every row of the board, so that the rows pick up [expanded]. */
    fun refresh(payload: Any?) {
        adapter.priceWithVat = expanded
        adapter.notifyRangeChanged(0, adapter.getSectionItemCount(), payload)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_search_board

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.title).text = (item as Board).name
        val list = view.findViewById<RecyclerView>(R.id.items)
        if (list.adapter !== adapter) {
            list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
        }
    }
}
