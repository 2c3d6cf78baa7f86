/*
 * Bottom sheet where the user picks how often a reminder repeats. The current DaysPeriod comes
 * from the "arg_days_period" argument, and the matching radio button is checked and given the
 * contrast text color. After that, each button gets a DaysPeriodCheckListener with ids 0, 1 and 2.
 * A pick goes out through events and the sheet closes, so the caller must collect events to
 * receive it.
 */
package app.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ReceptionDaysDialogBinding
import com.cyroren.pz.valueobject.ItemReminder.DaysPeriod
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow

class DaysPeriodDialog : BottomSheetDialogFragment() {
    companion object {}

    private val binding by viewBinding(ReceptionDaysDialogBinding::bind)
    /**
     * One extra buffer slot lets tryEmit succeed from the click listener without suspending. There
     * is no replay, so a value emitted while nothing collects is lost.
     */
    val events =MutableSharedFlow<DaysPeriod>(extraBufferCapacity = 1)

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.reception_days_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // A missing argument gives null here, the else branch runs and no button starts checked.
        val spinnerValue = requireArguments().getParcelable<DaysPeriod>("arg_days_period")
        // Highlight the currently selected period
        when (spinnerValue) {
            DaysPeriod.EVERY_DAY -> {
                binding.everyDayRadio.isChecked = true
                binding.everyDayRadio.setTextColor(ContextCompat.getColor(binding.everyDayRadio.context, R.color.contrast_text_color))
            }
            DaysPeriod.SOME_DAYS -> {
                binding.someDaysRadio.isChecked = true
                binding.someDaysRadio.setTextColor(ContextCompat.getColor(binding.everyDayRadio.context, R.color.contrast_text_color))
            }
            DaysPeriod.PERIOD -> {
                binding.periodRadio.isChecked = true
                binding.periodRadio.setTextColor(ContextCompat.getColor(binding.everyDayRadio.context, R.color.contrast_text_color))
            }
            else -> {}
        }
        // Listeners are attached only after the initial check, so restoring the saved period does
        // not emit an event and dismiss the sheet at once.
        binding.everyDayRadio.setOnCheckedChangeListener(DaysPeriodCheckListener(this,0))
        binding.someDaysRadio.setOnCheckedChangeListener(DaysPeriodCheckListener(this,1))
        binding.periodRadio.setOnCheckedChangeListener(DaysPeriodCheckListener(this,2))
    }
}
