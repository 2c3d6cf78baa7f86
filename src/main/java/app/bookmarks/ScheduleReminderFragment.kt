package app.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.section.SectionUtils
import app.section.StateSection
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentScheduleReminderBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The scheduled reminders page of the reminders pager. ScheduleCollector fills the list and its
 * state section, sets timeOffset and reads the date selected in the calendar, whose choice asks
 * that date's schedule.
 */
class ScheduleReminderFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared at activity scope with the pager's other page. viewModelFactory must be assigned
     * before the first read.
     */
    val scheduleViewModel: ReminderViewModel by activityViewModels { viewModelFactory }

    val binding: FragmentScheduleReminderBinding by viewBinding(FragmentScheduleReminderBinding::bind)

    /**
     * The list and its state section belong to the fragment, not the view, so they are reused when
     * the view is recreated.
     */
    @JvmField
    val reminderListViewModel: Lazy<ScheduleSectionAdapter> = lazy { ScheduleSectionAdapter() }

    @JvmField
    val scheduleItemSection: Lazy<StateSection> = lazy { ReminderLazyProvider(this, 0).invoke() as StateSection }

    /**
     * The date of the loaded schedule, 0 until one is loaded and after a failed load.
     */
    @JvmField
    var timeOffset: Long = 0L

    override fun getLayoutId(): Int = R.layout.fragment_schedule_reminder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val concatAdapter = ConcatAdapter()
        SectionUtils.addSections(concatAdapter, reminderListViewModel.value, scheduleItemSection.value)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = concatAdapter

        // The schedule (kind 0) and the outcomes of taking (kind 1) or putting off (kind 2) a dose.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch { owner.collectTimezone(scheduleViewModel.scheduleState, this@ScheduleReminderFragment) }
        owner.lifecycleScope.launch { owner.collectResources(scheduleViewModel.acceptResults, this@ScheduleReminderFragment) }
        owner.lifecycleScope.launch { owner.collectReminderActions(scheduleViewModel.skipResults, this@ScheduleReminderFragment) }
        binding.calendar.onDateSelected = { scheduleViewModel.requestDate(it) }

        // A dose row opens its dialog; its date view takes the dose, its time view offers the
        // delays (SkipTimeDialog), as ReminderActionCoroutine kind 2 shows it; its delete goes to
        // deleteEvents, whose question ReminderFragment asks.
        reminderListViewModel.value.clickEvents.onEach { reminder ->
            val dialog = ScheduleReminderDialog.newInstance(reminder, timeOffset)
            dialog.dateEvents.onEach { scheduleViewModel.acceptReminder(it) }.launchIn(owner.lifecycleScope)
            dialog.selectedTimeEvents.onEach { scheduleViewModel.deleteEvents.emit(it) }.launchIn(owner.lifecycleScope)
            dialog.timeEvents.onEach { dose ->
                val skipDialog = SkipTimeDialog(dose, timeOffset)
                skipDialog.eventFlow.onEach { scheduleViewModel.skipReminder(dose, it) }.launchIn(owner.lifecycleScope)
                skipDialog.show(requireActivity().supportFragmentManager, "SkipTimeChooseDialog")
            }.launchIn(owner.lifecycleScope)
            dialog.show(requireActivity().supportFragmentManager, "ScheduleReminderDialog")
        }.launchIn(owner.lifecycleScope)
    }

    companion object
}
