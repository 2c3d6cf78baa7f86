package app.seldenex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R

/**
 * The bonus card screen's purchase history header: one title row above the history list
 * ([BonusHistoryAdapter]). It has no item of its own; SeldeNexDialog shows it only while there is
 * a history.
 */
class StoreListFragment : BannerView() {

    override fun allowsNullItem(): Boolean = true

    override fun getLayoutId(viewType: Int): Int = R.layout.item_text_header_section

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<TextView>(R.id.title).setText(R.string.title_bonus_history)
        holder.itemView.findViewById<View>(R.id.action)?.visibility = View.GONE
    }
}
