package app.ui.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.api.base.ClarifyingHint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The clarifying hints above the search results (the graph's default case builds it): each hint
 * narrows the query, and a tapped hint sends its search query on [suggestionClicks].
 */
open class ClarifyingSection : BannerSection(), View.OnClickListener {

    private val clickChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val suggestionClicks = clickChannel.asSharedFlow()

    /**
     * Shows the hints; a null list empties the section. commitCallback runs once they are shown.
     */
    fun showItems(items: List<ClarifyingHint>?, commitCallback: Runnable?) {
        submitList(items, commitCallback)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_clarifying_hint

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        ClarifyingViewHolder(view, this)

    override fun onClick(view: View) {
        val holder = view.tag as? ClarifyingViewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        onHintClick(getItem(position) as ClarifyingHint)
    }

    /** A tapped hint: here its search query goes to [suggestionClicks]. */
    protected open fun onHintClick(hint: ClarifyingHint) {
        clickChannel.tryEmit(hint.searchQuery)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as ClarifyingViewHolder).name.text = (item as ClarifyingHint).name
    }
}

class ClarifyingViewHolder(view: View, clickListener: ClarifyingSection) : RecyclerView.ViewHolder(view) {

    val name: TextView = view.findViewById(R.id.name)

    init {
        itemView.setOnClickListener(clickListener)
        itemView.tag = this
    }
}
