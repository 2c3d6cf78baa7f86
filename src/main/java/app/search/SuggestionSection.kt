package app.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Suggestion
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The search screen's list of suggestions (the server's hints and the saved queries of the
 * history). The graph builds it three times (its cases 17 and 19, and the screen's own lazy): a
 * tapped suggestion goes out on [clickEventsFlow], and the screen searches for it.
 */
internal class SuggestionSection : BannerSection(), View.OnClickListener {

    private val clickChannel = MutableSharedFlow<Suggestion>(extraBufferCapacity = 1)
    val clickEventsFlow = clickChannel.asSharedFlow()

    override fun getLayoutId(viewType: Int) = R.layout.item_suggestion

    override fun createViewHolder(viewType: Int, view: View) = SuggestionViewHolder(view, this)

    /**
     * Ignores views without a holder tag, and holders with no bound position.
     */
    override fun onClick(view: View) {
        val holder = view.tag as? SuggestionViewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        clickChannel.tryEmit(getItem(position) as Suggestion)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>,
        position: Int,
        payloads: List<Any>
    ) {
        val suggestion = item as Suggestion
        with(holder as SuggestionViewHolder) {
            name.text = suggestion.name
            // Saved queries carry the history mark; the server's hints don't.
            history.visibility = if (suggestion.fromHistory) View.VISIBLE else View.GONE
        }
    }
}

internal class SuggestionViewHolder(view: View, clickListener: SuggestionSection) : RecyclerView.ViewHolder(view) {

    val name: TextView = view.findViewById(R.id.name)
    val history: View = view.findViewById(R.id.history)

    init {
        itemView.setOnClickListener(clickListener)
        // The tag lets the section recover this holder and its position from the clicked view.
        itemView.tag = this
    }
}
