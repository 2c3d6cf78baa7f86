package ui.adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow

/** An error row with a retry button; no row until [showError]. A retry tap clears it and goes out on [retryClicks]. */
class ErrorAdapter(private val context: Context) : BannerView() {

    val retryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun showError(message: String?) {
        item = message ?: ""
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_error_retry

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.findViewById<View>(R.id.error_retry).setOnClickListener {
            item = null
            retryClicks.tryEmit(Unit)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        holder.itemView.findViewById<TextView>(R.id.error_message).text = item as String?
    }
}
