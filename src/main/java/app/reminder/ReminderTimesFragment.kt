package app.reminder

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ReminderTimes
import com.cyroren.pz.valueobject.Resource
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

/**
 * The editor's save (`deleted` false) or delete results as the texts it shows: the success message
 * (add or edit by "arg_mode", as ReminderResultObserver words them), the error's message, and ""
 * while loading (the editor ignores empty texts).
 */
fun ReminderEditFragment.resultTexts(results: Flow<Resource<*>>, deleted: Boolean): Flow<String> =
    results.map { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> getString(
                when {
                    deleted -> R.string.message_reminder_deleted
                    arguments?.getInt("arg_mode") == 0 -> R.string.message_reminder_add_success
                    else -> R.string.message_reminder_edit_success
                }
            )
            Resource.Status.ERROR -> resource.error?.let { UiUtils.getErrorMessage(requireContext(), it) } ?: ""
            else -> ""
        }
    }
