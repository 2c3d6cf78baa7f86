/*
 * Lists property names as plain tappable rows. Each holder registers this section as its click
 * listener and tags its view with itself, so onClick can recover the adapter position, look up the
 * PropertyValue and emit it on clickEvents.
 */
package app.itemdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.PropertyValue
import kotlinx.coroutines.flow.MutableSharedFlow

class PropertyNewScreenSection : BannerSection(), View.OnClickListener {

    /**
     * Collectors subscribe to this flow directly; one extra buffer slot lets tryEmit succeed
     * without suspending, and a tap is dropped while the previous one is still unconsumed.
     */
    val clickEvents = MutableSharedFlow<PropertyValue>(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return PropertyNewScreenViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_new_screen_property
    }

    override fun onClick(view: View) {
        if (view.tag is PropertyNewScreenViewHolder) {
            val viewHolder = view.tag as PropertyNewScreenViewHolder
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position) as PropertyValue
                // Rows with an empty name emit nothing.
                if (item.name.isNotEmpty()) clickEvents.tryEmit(item)
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val viewHolder = holder as PropertyNewScreenViewHolder
        val model = item as PropertyValue
        viewHolder.binding.tvName.text = model.name
    }
}
