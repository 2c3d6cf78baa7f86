package ui.order_details

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow

/** A button row of the order details screen; no row until setItem gives it its text. A tap goes out on [clicks]. */
class ButtonAdapter(private val context: Context) : BannerView() {

    val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_button

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.findViewById<View>(R.id.actionButton).setOnClickListener { clicks.tryEmit(Unit) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<Button>(R.id.actionButton).text = item as CharSequence?
    }
}
