/*
 * Creates a ReminderDetailsFragment carrying the reminder and the selected date in its arguments
 * under arg_reminder and arg_selected_date.
 */
package app.bookmarks

import androidx.core.os.bundleOf
import com.cyroren.pz.valueobject.Reminder

object ReminderFragmentFactory {

    fun newInstance(reminder: Reminder, selectedDate: Long): ReminderDetailsFragment {
        val fragment = ReminderDetailsFragment()
        fragment.arguments = bundleOf("arg_reminder" to reminder, "arg_selected_date" to selectedDate)
        return fragment
    }
}
