package app.bookmarks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Reminder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The reminders of one schedule row (ScheduleSectionAdapter nests one per row): each row shows the
 * item's image and name and its dosage with the eating conditions. A click on a row emits its
 * Reminder on [clickEvents], the flow the schedule adapter shares between its rows.
 */
class ScheduleItemSection(private val clickEvents: MutableSharedFlow<Reminder>) : BannerSection(), View.OnClickListener {

    override fun getLayoutId(viewType: Int) = R.layout.item_schedule_reminder

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder = ViewHolder(view, this)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        val viewHolder = holder as ViewHolder
        val reminder = item as Reminder
        viewHolder.image.load(reminder.reminder.imageUrl) {
            placeholder(R.drawable.placeholder_item_reminder)
            error(R.drawable.placeholder_item_reminder)
        }
        viewHolder.name.text = reminder.reminder.name
        viewHolder.conditions.text = reminder.getEatingConditions(viewHolder.itemView.context)
    }

    override fun onClick(v: View) {
        val viewHolder = v.tag as? ViewHolder ?: return
        val position = viewHolder.bindingAdapterPosition
        // A holder no longer bound to a position has no reminder to report.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        clickEvents.tryEmit(getItem(position) as Reminder)
    }

    class ViewHolder(view: View, listener: ScheduleItemSection) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val conditions: TextView = view.findViewById(R.id.conditions)

        init {
            view.tag = this
            view.setOnClickListener(listener)
        }
    }
}
