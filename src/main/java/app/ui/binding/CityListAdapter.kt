package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.MutableSharedFlow

/** The city list of CityChooseActivity: one row per city, a click emits the city on [events]. */
class CityListAdapter : BannerSection(), View.OnClickListener {
    val events = MutableSharedFlow<City>(extraBufferCapacity = 1)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_city

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(view) {}.also {
            view.tag = it
            view.setOnClickListener(this)
        }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        (holder.itemView as TextView).text = (item as City).name
    }

    override fun onClick(v: View) {
        val position = (v.tag as RecyclerView.ViewHolder).bindingAdapterPosition
        // NO_POSITION: the row is being removed, the click is ignored.
        if (position != RecyclerView.NO_POSITION) {
            events.tryEmit(getItem(position) as City)
        }
    }
}
