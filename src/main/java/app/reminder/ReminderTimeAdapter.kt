/*
 * RecyclerView section that lists a reminder's times; each row shows a time of day, an editable
 * dosage and a delete button. Rows send clicks to this adapter. onClick turns a click into the row
 * position, emitted on timeEvents or deleteEvents, and timeRemovals maps delete positions to their
 * ReminderTimes. The list changes only when a whole new list is submitted, so appendItem and
 * removeItem build theirs from currentTimes(). Each bind swaps the row's dosage watcher, so a
 * recycled row edits only its new item.
 */
package app.reminder

import android.text.TextWatcher
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.MultiTextWatcher
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ReminderTimes
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

class ReminderTimeAdapter : BannerSection(), View.OnClickListener {

    /**
     * Positions of rows whose time was tapped; one buffer slot lets tryEmit succeed from the click
     * handler.
     */
    val timeEvents =MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val deleteEvents =MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Times to add to the list, from the new-time dialog (ReminderTimesFragment). */
    val timeChanges = MutableSharedFlow<ReminderTimes>(extraBufferCapacity = 1)

    /** The dosage watcher currently attached to each row holder. */
    private val dosageWatchers = WeakHashMap<RecyclerView.ViewHolder, TextWatcher>()

    /** The times whose delete button was tapped. */
    val timeRemovals = deleteEvents.map { getItem(it) as ReminderTimes }

    /** The times as shown now. */
    fun currentTimes(): List<ReminderTimes> = items.map { it as ReminderTimes }

    fun submitTimes(times: List<ReminderTimes>?, commitCallback: Runnable?) = submitList(times, commitCallback)

    /**
     * Adds the time at the end of a fresh copy of the shown list.
     */
    fun appendItem(time: ReminderTimes) = submitList(currentTimes() + time, null)

    /**
     * List minus drops only the first element equal to time, so one of two equal entries stays.
     */
    fun removeItem(time: ReminderTimes) = submitList(currentTimes() - time, null)

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_reminder_time
    }

    override fun createViewHolder(viewType: Int, itemView: View): RecyclerView.ViewHolder {
        return ReminderTimeViewHolder(itemView, this)
    }

    override fun onClick(v: View) {
        val holder = v.tag as? ReminderTimeViewHolder
        if (holder != null) {
            val index = holder.bindingAdapterPosition
            // NO_POSITION comes while a row is being removed or before a pending layout, and such
            // clicks are ignored.
            if (index != RecyclerView.NO_POSITION) {
                when(v.id){
                    R.id.delete ->{
                        deleteEvents.tryEmit(index)
                    }
                    androidx.media.R.id.time -> {
                        timeEvents.tryEmit(index)
                    }
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any?>) {
        holder as ReminderTimeViewHolder
        item as ReminderTimes

        // The time is stored in seconds; formatting in UTC shows it as a time of day
        val formatter =  SimpleDateFormat("HH:mm", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        holder.binding.timeText.text =  formatter.format(item.time * 1000)

        // The previous item's watcher is removed before setText, so loading this item's dosage
        // does not count as an edit to the old item.
        dosageWatchers.remove(holder)?.let { holder.binding.dosageInput.removeTextChangedListener(it) }
        holder.binding.dosageInput.setText(item.dosage)
        val watcher = MultiTextWatcher(item, 2)
        // The new watcher is added after setText, so it sees only edits the user makes.
        holder.binding.dosageInput.addTextChangedListener(watcher)
        // WeakHashMap keys are the holders, so an entry goes away once its holder is
        // garbage-collected.
        dosageWatchers[holder] = watcher
        // The first time can't be deleted
        holder.binding.deleteButton.run {
            // isInvisible keeps the button's space, so the first row lines up with the others.
            isInvisible = position == 0
        }
    }
}
