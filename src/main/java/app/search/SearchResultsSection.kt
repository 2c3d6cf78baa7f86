package app.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/**
 * The row that shows the typed query while the screen waits for the results of it (the graph's
 * case 22 builds it hidden). The query is its one item; a null query takes the row away.
 */
internal class SearchResultsSection : BannerView() {

    fun setQuery(query: String?) {
        item = query
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_search_query

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<TextView>(R.id.query).text = item as String?
    }
}
