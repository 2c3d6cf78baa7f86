package app.itemdetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PropertyValue
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The item's selectable options (property values, shown by name); a tapped option goes to [clicks].
 */
class OptionsSection : BannerSection(), View.OnClickListener {

    /** Tapped options; one buffer slot, so a tap never suspends. */
    val clicks = MutableSharedFlow<PropertyValue>(extraBufferCapacity = 1)

    /** Requests to close the card; the option rows have no close control, so nothing is sent here yet. */
    val closeEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Shows [items]; null empties the list. */
    fun submitItems(items: List<PropertyValue>?) = submitList(items)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_clarifying_hint

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        view.setOnClickListener(this)
        return object : RecyclerView.ViewHolder(view) {}.also { view.tag = it }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder.itemView.findViewById<TextView>(R.id.name).text = (item as PropertyValue).name
    }

    override fun onClick(v: View) {
        val position = (v.tag as? RecyclerView.ViewHolder)?.bindingAdapterPosition ?: return
        if (position != RecyclerView.NO_POSITION) clicks.tryEmit(getItem(position) as PropertyValue)
    }
}
