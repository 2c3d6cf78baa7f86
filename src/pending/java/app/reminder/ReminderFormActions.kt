/*
 * Performs one reminder-form action chosen by step. Step 0 opens the linked item's details or
 * turns the hint text into an editable field, and step 1 turns it back. Steps 2 to 4 open
 * start-date, end-date and time pickers seeded from the form, and any other step opens the period
 * dialog. Picker and dialog results go to separate listener and worker objects, so run only opens
 * them.
 */
package app.reminder

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding2.FormScrollBinding
import app.cart2.ScreenFactory
import app.checkout.TaskCallbackDispatcher
import app.navigation.Screens
import app.ui.UiUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.SuspendWorker

class ReminderFormActions(
    private val step: Int,
    private val fragment: ReminderEditFragment,
    private val binding: FormScrollBinding
) {
    fun run() {
        when (step) {
            0 -> {
                val edittext = binding.minInput
                // When an item is linked, step 0 opens its details instead of editing, with the id
                // widened to Long for the screen factory.
                if (fragment.reminder.itemId != null) {
                    fragment.reminder.itemId?.let { itemId ->
                        fragment.navigate(
                            ScreenFactory.newScreen(
                                Screens.ITEM_DETAILS,
                                itemId = itemId.toLong(),
                                cityId = null,
                                pageTitle = "Reminder",
                                promotionId = 6,
                            )
                        )
                    }
                } else {
                    // This edit mode is seeded from hintText; step 1 reverses it and writes the
                    // typed text back.
                    binding.groupInfo.visibility = View.GONE
                    binding.groupEdit.visibility = View.VISIBLE

                    edittext.setText(binding.hintText.text)
                    edittext.requestFocus()
                    edittext.setSelection(edittext.text.length);
                }
            }

            1 -> {
                UiUtils.hideKeyboard(fragment.requireActivity())
                binding.groupInfo.visibility = View.VISIBLE
                binding.groupEdit.visibility = View.GONE

                binding.hintText.text = binding.minInput.text.toString()
            }

            2 -> {
                DatePickerDialog.newInstance(
                    DateLabelListener(
                        binding,
                        fragment,
                        0
                    )
                ).apply {
                    t(Calendar.getInstance())
                }.show(fragment.childFragmentManager, "StartDateDatePickerDialog")
            }

            3 -> {
                // Parsing in UTC yields midnight UTC of the shown start date, whatever the device
                // time zone.
                val formatteddate =
                    SimpleDateFormat("d MMM yyyy", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                DatePickerDialog.newInstance(
                    DateLabelListener(
                        binding,
                        fragment,
                        1
                    )
                ).apply {
                    t(
                        // The end date may start one day after the chosen start date
                        Calendar.getInstance().apply {
                            // The first three characters of noteInput are skipped, and the rest
                            // must be a date in d MMM yyyy form in the default locale.
                            val time = formatteddate.parse(
                                binding.noteInput.text.toString().substring(3)
                            )
                            timeInMillis = time?.time ?: 0
                            // Adds 86,400,000 ms (24 × 60 × 60 × 1000), which still fits in Int,
                            // so the preset lands on the next day at midnight UTC.
                            timeInMillis += 24 * 60 * 60 * 1000
                        }
                    )
                }.show(fragment.childFragmentManager, "EndDateDatePickerDialog")
            }

            4 -> {
                // Hour and minute come from tagText split at the colon, so "8:30" gives 8 and 30.
                // Text without a colon, or with non-digits, throws.
                TimePickerDialog.x(
                    TaskCallbackDispatcher(binding, 13),
                    binding.tagText.text.split(":")[0].toInt(),
                    binding.tagText.text.split(":")[1].toInt()
                ).show(fragment.childFragmentManager, "")
            }

            else -> {
                // The dialog starts from the current maxInput text. Its events are collected for
                // the fragment's view lifecycle, while the dialog itself is shown on the
                // activity's fragment manager.
                val dialog = PeriodChooseDialog(binding.maxInput.text.toString())
                dialog.events.asSharedFlow()
                    .onEach(SuspendWorker(11, binding, fragment))
                    .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                dialog.show(fragment.requireActivity().supportFragmentManager, "PeriodChooseDialog")
            }
        }
    }
}
