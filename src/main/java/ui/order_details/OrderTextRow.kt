package ui.order_details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One text row of the order details screen (promo, notes, price, bonuses); no row until setItem
 * gives it its text. A tap on the row goes out on [rowClicks].
 */
abstract class OrderTextRow : BannerView() {

    protected val rowClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_text_header_section

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.setOnClickListener { rowClicks.tryEmit(Unit) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<TextView>(R.id.title).text = item as CharSequence?
        holder.itemView.findViewById<View>(R.id.action)?.visibility = View.GONE
    }
}
