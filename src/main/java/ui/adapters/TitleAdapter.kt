/*
 * Shows one text heading row in a list section, with no row until a title is set; the title is
 * bound into the shared section header layout, and that layout's action view is hidden.
 */
package ui.adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/** A title row; no row until [setTitle] gives it a text. */
class TitleAdapter(private val context: Context) : BannerView() {

    fun setTitle(title: CharSequence?) {
        item = title
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_text_header_section

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // The item must be a CharSequence or null, since any other type throws ClassCastException
        // here; a null item leaves the title empty.
        holder.itemView.findViewById<TextView>(R.id.title).text = item as CharSequence?
        holder.itemView.findViewById<View>(R.id.action)?.visibility = View.GONE
    }
}
