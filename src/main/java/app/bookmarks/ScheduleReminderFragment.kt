package app.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.section.SectionUtils
import app.section.StateSection
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentScheduleReminderBinding

/**
 * The scheduled reminders page of the reminders pager. ScheduleCollector fills the list and its
 * state section, sets timeOffset and reads the date selected in the calendar.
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
    }

    companion object
}
