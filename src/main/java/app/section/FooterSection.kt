package app.section

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The stores list's footer: a row while the stores load, when loading failed, or when no store
 * was found; none while stores are shown. With no store found it offers the location settings,
 * whose tap goes out on [prepareDelivery].
 */
class FooterSection(private val context: Context) : BannerView() {

    val prepareDelivery = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun setStores(stores: Resource<out List<*>?>) {
        item = if (stores.isSucceed && !stores.data.isNullOrEmpty()) null else stores
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_state_section

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.findViewById<View>(R.id.button).setOnClickListener { prepareDelivery.tryEmit(Unit) }
        view.findViewById<View>(R.id.image).visibility = View.GONE
        view.findViewById<View>(R.id.title).visibility = View.GONE
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val stores = item as Resource<*>
        val text = holder.itemView.findViewById<TextView>(R.id.text)
        val button = holder.itemView.findViewById<Button>(R.id.button)
        text.text = when {
            stores.isLoading -> context.getString(R.string.loading_stores)
            stores.isError -> stores.error?.message ?: context.getString(R.string.label_empty_search)
            else -> context.getString(R.string.label_empty_search)
        }
        button.text = context.getString(R.string.button_open_settings)
        button.visibility = if (stores.isSucceed) View.VISIBLE else View.GONE
    }
}
