package app.bookmarks

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemReminder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * The reminders screen's date tab: the device calendar opened on [date] (its start in the device's
 * time zone).
 */
fun extractExtraProductInfo(date: LocalDate): Intent {
    val millis = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val uri = CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
    ContentUris.appendId(uri, millis)
    return Intent(Intent.ACTION_VIEW).setData(uri.build())
}

/** A short snackbar on the screen's view: [text], followed by [value] when one is given. */
fun ReminderFragment.showSnackbar(text: String, value: Any? = null) {
    val message = if (value == null) text else "$text: $value"
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
}

/** The screen's view model: its own delegate's. */
private fun ReminderFragment.reminderViewModel(): ReminderViewModel = viewModel

/** Callbacks the reminders screen hands its dialogs. */
object ProgressCallback {

    /** A picked time goes back to the screen's view model (its timeEvents). */
    fun createObject(fragment: ReminderFragment): (LocalTime) -> Unit = { time ->
        fragment.reminderViewModel().timeRequests.tryEmit(time)
    }
}

/**
 * The time choice of the reminders screen's time tab, starting at [time]; the picked time goes to
 * [callback]. `completion` is the slot R8's callers pass null in. Made anew by the system (as the
 * screen turns), it keeps the picker's time and hands the pick to the reminders screen beside it.
 */
class TimeSelectionDialog(
    private val callback: ((LocalTime) -> Unit)? = null,
    private val time: LocalTime = LocalTime.MIDNIGHT,
    private val completion: Any? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                (callback ?: ProgressCallback.createObject(
                    parentFragmentManager.fragments.filterIsInstance<ReminderFragment>().first()
                ))(LocalTime.of(hour, minute))
            },
            time.hour,
            time.minute,
            DateFormat.is24HourFormat(requireContext())
        )
}

object SelectionUtils {

    /** Asks before an item's reminder is removed; a yes removes it (ReminderViewModel.removeItem). */
    fun createNotificationDialog(fragment: ReminderFragment, item: ItemReminder) {
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme)
            .setMessage(R.string.text_remove_reminder_item)
            .setPositiveButton(R.string.button_ok) { _, _ -> fragment.reminderViewModel().removeItem(item) }
            .setNegativeButton(R.string.button_no, null)
            .create()
            .show()
    }
}
