/*
 * Drives the reminders screen from the shared view model. Tab clicks call into it, and its
 * one-shot event flows launch an activity, show snackbars or open dialogs; its state and error
 * flows are collected only while the view is started. After wiring every collector it loads data,
 * and it loads again whenever a fragment result arrives under the edit request key. All collectors
 * use the view lifecycle's scope, so they stop when the view is destroyed and are set up afresh
 * for each new view.
 */
package app.bookmarks

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.shell.BaseFragment
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentReminderBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.clicks

class ReminderFragment : BaseFragment() {

    companion object {
        fun newInstance() = ReminderFragment()
    }

    /** Read by its item reminders step (ReminderFlowCollector), which sets up the pages. */
    val viewBinding by viewBinding(FragmentReminderBinding::bind)

    /**
     * Must be injected before viewModel is first read, because the activityViewModels factory
     * lambda reads this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read by the same step and by the pages' listener (PageChangeListener). Shared at activity
     * scope with the two pages, whose row clicks (delete, edit, on/off) it receives.
     */
    val viewModel: ReminderViewModel by activityViewModels { viewModelFactory }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment is created; the result is ignored.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    override fun getLayoutId() = R.layout.fragment_reminder

    override fun onResume() {
        super.onResume()
        // Logs an analytics event on every resume, not only on first display.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u041c\u043e\u044f\u0410\u043f\u0442\u0435\u0447\u043a\u0430_\u041b\u0435\u043a\u0430\u0440\u0441\u0442\u0432\u0430")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collectors started with launchIn keep running while the view is stopped, unlike the
        // STARTED-gated ones below.
        viewBinding.dateTab.clicks()
            .onEach { viewModel.onDateTabClick() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.timeTab.clicks()
            .onEach { viewModel.onTimeTabClick() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.dateEvents
            .onEach { scheduleDate ->
                activityLauncher.launch(extractExtraProductInfo(scheduleDate))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.timeEvents
            .onEach { temp ->
                showSnackbar(getString(R.string.label_timer_wheel), temp)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectedTimeEvents
            .onEach { temp ->
                val f = TimeSelectionDialog(ProgressCallback.createObject(this), temp, null)
                // commitAllowingStateLoss lets the dialog be added even after state is saved,
                // which can happen because this collector is not paused while the view is stopped.
                parentFragmentManager.beginTransaction().add(f, f.tag).commitAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.deleteEvents
            .onEach { item ->
                SelectionUtils.createNotificationDialog(this, item)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cityEvents
            .onEach {
                showSnackbar(getString(R.string.label_unselecter_city))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The following flows are collected only while the view is at least started
        val scheduleOwner = viewLifecycleOwner
        scheduleOwner.lifecycleScope.launch {
            scheduleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.scheduleState.collect { }
            }
        }
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingState.collect { }
            }
        }
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycleScope.launch {
            errorOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorEvents.collect { UiUtils.showErrorDialog(requireContext(), it) }
            }
        }

        // The client's item reminders open the schedule and items pages once there are any.
        val itemsOwner = viewLifecycleOwner
        itemsOwner.lifecycleScope.launch {
            itemsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.itemsStateFlow.collect(ReminderFlowCollector(this@ReminderFragment, 1))
            }
        }

        // Loads once per view creation, after every collector is launched.
        viewModel.load()

        // Registered on each view creation with the same key, and the fragment manager keeps one
        // listener per key, so a new view replaces the old one. Both arguments are ignored: any
        // result just reloads.
        setFragmentResultListener("reminder_edit_request_key") { _, _ ->
                viewModel.load() }
    }

    override fun getTitle(context: Context) = getString(R.string.title_reminder)
}
