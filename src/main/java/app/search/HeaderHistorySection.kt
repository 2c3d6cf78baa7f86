package app.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The title row of the search history, with its clear button: a tap on the button goes out on
 * [clickEventsFlow], and the screen has the view model clear the saved queries. The row stands
 * while the section is shown.
 */
internal class HeaderHistorySection : BannerView(), View.OnClickListener {

    private val clickChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickEventsFlow = clickChannel.asSharedFlow()

    override fun allowsNullItem() = true

    override fun getLayoutId(viewType: Int) = R.layout.item_search_history_header

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        HeaderHistoryViewHolder(view, this)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
    }

    override fun onClick(view: View) {
        clickChannel.tryEmit(Unit)
    }
}

internal class HeaderHistoryViewHolder(view: View, clickListener: HeaderHistorySection) : RecyclerView.ViewHolder(view) {

    val clearHistory: TextView = view.findViewById(R.id.clear_history)

    init {
        clearHistory.setOnClickListener(clickListener)
    }
}
