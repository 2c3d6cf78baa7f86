/*
 * View holder for one reminder-time row. Both the time text and the delete button use the shared
 * adapter as their click listener, so a single listener serves every row and finds the row through
 * the holder stored as each view's tag.
 */
package app.reminder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemReminderTimeBinding

class ReminderTimeViewHolder(
    view: View,
    adapter: ReminderTimeAdapter
) : RecyclerView.ViewHolder(view) {

    val binding: ItemReminderTimeBinding by viewBinding(ItemReminderTimeBinding::bind)

    init {
        // The adapter finds the holder through the clicked view's tag
        binding.timeText.run {
            tag = this@ReminderTimeViewHolder
            setOnClickListener(adapter)
        }

        binding.deleteButton.run {
            tag = this@ReminderTimeViewHolder
            setOnClickListener(adapter)
        }
    }
}
