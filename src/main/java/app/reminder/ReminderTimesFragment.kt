package app.reminder

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ReminderTimes
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/** The name the reminder editor gives its intake times list (ReminderTimeAdapter). */
typealias ReminderTimesAdapter = ReminderTimeAdapter

/** The reminder editor's date labels use the device locale's month names. */
class MonthDateFormatSymbols : DateFormatSymbols(Locale.getDefault())

/**
 * The reminder editor's new-time dialog: a picked time becomes a new intake time (seconds since
 * midnight, no dosage yet), handed to the editor's times list (its timeChanges) in the same
 * fragment manager.
 */
class ReminderTimesFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        return TimePickerDialog(
            requireContext(),
            { _, hour, minute -> onTimePicked(ReminderTimes(hour * 3600 + minute * 60, "")) },
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireContext())
        )
    }

    private fun onTimePicked(time: ReminderTimes) {
        val editor = parentFragmentManager.fragments.lastOrNull { it is ReminderEditFragment } as ReminderEditFragment?
        val sections = (editor?.viewBinding?.itemList?.adapter as? ConcatAdapter)?.adapters ?: return
        sections.filterIsInstance<ReminderTimesAdapter>().firstOrNull()?.timeChanges?.tryEmit(time)
    }
}
