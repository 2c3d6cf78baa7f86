/*
 * Opens the days-period dialog preset to the period the form currently shows. Each period the
 * dialog emits goes to a change handler, collected for as long as the fragment's view lives.
 */
package app.reminder

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding2.FormScrollBinding
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ItemReminder
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DaysPeriodPicker(private val fragment: ReminderEditFragment, private val binding: FormScrollBinding) {
    fun pick() {
        // The current state is recovered by matching the label text against the two localized
        // strings; any other text, including an empty one, reads as PERIOD.
        val currentState = when (binding.radioLabel.text.toString()) {
            fragment.getString(R.string.text_every_day) -> ItemReminder.DaysPeriod.EVERY_DAY
            fragment.getString(R.string.text_some_day) -> ItemReminder.DaysPeriod.SOME_DAYS
            else -> ItemReminder.DaysPeriod.PERIOD
        }
        val dialog = DaysPeriodDialog().apply {
            arguments = bundleOf("arg_days_period" to currentState)
        }
        dialog.events.asSharedFlow()
            .onEach(DaysPeriodChangeCoroutine(fragment, binding, null) as suspend (ItemReminder.DaysPeriod) -> Unit)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        // The tag check stops a second dialog from opening while one with this tag is still
        // attached.
        if (fragment.childFragmentManager.findFragmentByTag("ReceptionDaysDialog") == null)
            dialog.show(
                fragment.childFragmentManager,
                "ReceptionDaysDialog"
            )
    }
}
