package ui.order_details

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The order's status row; no row until setItem gives it the order. The pay button shows while the
 * order is unpaid and has a way to pay (a bank invoice or a payment form); its taps go out on
 * [payClicks], the info and refresh buttons' on [infoClicks] and [refreshClicks].
 */
class OrderStatusAdapter(private val context: Context) : BannerView() {

    val payClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val infoClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_order_status

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.findViewById<View>(R.id.order_status_pay).setOnClickListener { payClicks.tryEmit(Unit) }
        view.findViewById<View>(R.id.order_status_info).setOnClickListener { infoClicks.tryEmit(Unit) }
        view.findViewById<View>(R.id.order_status_refresh).setOnClickListener { refreshClicks.tryEmit(Unit) }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val order = item as Order
        val status = order.status
        val statusView = holder.itemView.findViewById<TextView>(R.id.order_status)
        statusView.text = status.name
        // The server sends the status colour as a colour string; one that doesn't parse keeps the text colour.
        runCatching { Color.parseColor(status.color) }.onSuccess { statusView.setTextColor(it) }
        val description = holder.itemView.findViewById<TextView>(R.id.order_status_description)
        description.text = status.description
        description.visibility = if (status.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val canPay = !status.isPaid && (!order.sbolbankInvoiceId.isNullOrEmpty() || !order.formUrl.isNullOrEmpty())
        holder.itemView.findViewById<View>(R.id.order_status_pay).visibility = if (canPay) View.VISIBLE else View.GONE
    }
}
