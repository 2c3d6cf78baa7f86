/*
 * Shows one scheduled reminder in a bottom sheet and reports its buttons' actions through shared
 * flows that the host collects. The reminder and the selected day, in epoch seconds, arrive as
 * arguments from newInstance. onViewCreated reads them back, fills the texts and image, and wires
 * each button. The date button works only when the selected day is today, and the time button only
 * until an hour after the scheduled slot.
 */
package app.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ScheduleReminderDialogBinding
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Reminder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableSharedFlow
import app.cart.actions.ClickListener

/**
 * Argument keys shared by newInstance and onViewCreated.
 */
private const val ARG_REMINDER = "arg_reminder"
private const val ARG_SELECTED_DATE = "arg_selected_date"

class ScheduleReminderDialog : BottomSheetDialogFragment() {

    private val viewBinding by viewBinding(ScheduleReminderDialogBinding::bind)

    /**
     * Each flow holds one extra value, so tryEmit succeeds without a collector waiting; a second
     * value sent before the first is collected makes tryEmit return false and is dropped.
     */
    val selectedTimeEvents = MutableSharedFlow<ItemReminder>(extraBufferCapacity = 1)
    val deleteEvents = MutableSharedFlow<Reminder>(extraBufferCapacity = 1)
    val timeEvents = MutableSharedFlow<Reminder>(extraBufferCapacity = 1)
    val dateEvents = MutableSharedFlow<Reminder>(extraBufferCapacity = 1)

    /**
     * The buttons' callbacks (ReminderClickListener variants 0-2): the date view's reminder goes
     * to dateEvents, the time view's to timeEvents; the save button only closes the dialog, which
     * the listener does after telling dismissCallback.
     */
    @JvmField val reminderCallback = ReminderCallback { dateEvents.tryEmit(it) }
    @JvmField val dismissCallback = ReminderCallback { }
    @JvmField val actionCallback = ReminderCallback { timeEvents.tryEmit(it) }

    companion object {
        /**
         * selectedDate is in epoch seconds; onViewCreated multiplies it by 1000.
         */
        @JvmStatic
        fun newInstance(reminder: Reminder, selectedDate: Long) =
            ScheduleReminderDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_REMINDER, reminder)
                    putLong(ARG_SELECTED_DATE, selectedDate)
                }
            }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
            inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.schedule_reminder_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // The !! throws if the dialog was created without newInstance's arguments.
        val scheduleReminder = requireArguments().getParcelable<Reminder>(ARG_REMINDER)!!
        val reminder = scheduleReminder.reminder
        val selectedDate = requireArguments().getLong(ARG_SELECTED_DATE)

        val dismissButton = binding.dismissButton
        val deleteButton = binding.deleteButton
        val timeView = binding.timeView
        val dateView = binding.dateView
        val saveButton = binding.saveButton

        dismissButton.setOnClickListener(ClickListener(this, 1))

        deleteButton.apply {
            // The delete button shows only for reminders with an itemId.
            visibility = if (reminder.itemId != null) View.VISIBLE else View.GONE
            // ActionClickListener branch 0 emits this inner reminder on selectedTimeEvents and
            // closes the dialog.
            setOnClickListener(ActionClickListener(0, this@ScheduleReminderDialog, reminder))
        }

        dateView.setOnClickListener(ReminderClickListener(this, scheduleReminder, 0))
        saveButton.setOnClickListener(ReminderClickListener(this, scheduleReminder, 1))
        timeView.setOnClickListener(ReminderClickListener(this, scheduleReminder, 2))

        // The same placeholder covers both loading and failed loads.
        binding.imageView.load(reminder.imageUrl) {
            placeholder(R.drawable.placeholder_item_reminder)
            error(R.drawable.placeholder_item_reminder)
        }

        binding.titleView.text = reminder.name
        binding.scheduleDaysView.text = scheduleReminder.reminder.getScheduleDaysWithStartDate(requireContext())
        binding.scheduleTimeView.text = scheduleReminder.reminder.getScheduleTime(requireContext())
        binding.eatingView.text = scheduleReminder.reminder.getEatingConditionsAndAdditionalInfo(requireContext())

        binding.nextTakingView.text = scheduleReminder.getNextTakingText(scheduleReminder.scheduleTime)

        // Dividing and then multiplying by 1000 drops the milliseconds, so all later checks use
        // whole seconds.
        val curTime = System.currentTimeMillis() / 1000
        val curDate = Calendar.getInstance()
        val selectedCal = Calendar.getInstance()

        curDate.setTimeInMillis(1000 * curTime)
        selectedCal.timeInMillis = selectedDate * 1000
        // Comparing day of year and year in the default time zone enables the date button only
        // when selectedDate falls on today. The same day of year in another year fails the YEAR
        // check.
        dateView.isEnabled = curDate[Calendar.DAY_OF_YEAR] == selectedCal[Calendar.DAY_OF_YEAR] &&
                curDate[Calendar.YEAR] == selectedCal[Calendar.YEAR]

        // The offset includes daylight saving. Time stays editable until an hour after the slot.
        // For example, if local now is 1800 seconds past selectedDate plus scheduleTime, 1800 <
        // 3600 keeps it enabled, while 3600 or more disables it. Future slots are always enabled.
        val offset = TimeZone.getDefault().getOffset(curTime * 1000) / 1000
        timeView.isEnabled = curTime + offset - selectedDate - scheduleReminder.scheduleTime < 3600L
    }
}

/** A schedule dialog button's callback, told the dialog's reminder. */
fun interface ReminderCallback {
    /**
     * A fun interface, so the callbacks above can be written as lambdas.
     */
    fun onReminder(reminder: Reminder)
}
