/*
 * Search screen that feeds the reminder editor. Typed text is debounced into the view model's
 * query flow, and the paging data it returns fills a list that is followed by a loading, empty and
 * error state section. Tapping a row opens the item's info screen. Tapping its add button, or
 * receiving a scan result, opens ReminderEditFragment with an ItemReminder built from the item. A
 * result coming back from that editor pops this screen as well. The adapter's load states drive
 * the state section.
 */
package app.about

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.MapSearchBinding
import app.cart2.ScreenFactory
import app.decoration.GridSpacingDecoration
import app.ui.clicks
import app.ui.getErrorDescription
import app.ui.UiUtils.Companion.showKeyboard
import app.ui.textChanges
import app.ui.textChanges as textChangesFlow
import app.home2.DummyAdapter
import app.reminder.ReminderEditFragment
import app.section.SectionUtils
import app.section.StateSection
import app.section.EmptyStateBuilder
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemReminder
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ReminderAddSearchFragment : BaseFragment() {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: MapSearchBinding by viewBinding(MapSearchBinding::bind)

    /**
     * Created lazily because getString and requireContext need an attached fragment. Retry is
     * enabled in its config.
     */
    private val stateSection by lazy {
        val config = EmptyStateBuilder()
        config.emptyText = getString(R.string.label_empty)
        config.buttonText = getString(R.string.button_retry)
        config.backgroundColor = ContextCompat.getColor(requireContext(), R.color.gray_background)
        config.loadingText = getString(R.string.label_loader_reminder_items)
        config.retryEnabled = true
        StateSection(config)
    }

    val itemAdapter: ItemReminderAdapter by lazy {
        ItemReminderAdapter()
    }

    private val viewModel: ReminderSearchViewModel by viewModels { viewModelFactory }

    /**
     * Layout for xml creation
     */
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_reminder_add_search
    }

    /**
     * A result whose bundle holds no Item under the key, or holds some other Parcelable, fails the
     * safe cast and is ignored. A valid Item opens the editor with a first argument of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(
            requestKey = "scan_request_key",
        ) { _, bundle ->
            val item = bundle.getParcelable<Parcelable>("scan_params_key") as? Item
            if (item != null) {
                val itemReminder = ItemReminder.fromItem(item)
                navigate(ReminderEditFragment.newInstance(0, itemReminder))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs the event again.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c\u041b\u0435\u043a\u0430\u0440\u0441\u0442\u0432\u043e")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // Focuses the field and opens the keyboard as soon as the view exists, so the user can
        // type straight away.
        binding.search.apply {
            requestFocus()
            showKeyboard(activity = requireActivity(), view = this)
        }
        // Collected only while the view is RESUMED. The 500 ms debounce forwards only text that
        // stays unchanged for half a second, so typing three letters within 500 ms sends a single
        // query with the final text.
        binding.search.textChangesFlow()
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.RESUMED,
            )
            .debounce(500L)
            .onEach { query ->
                viewModel.queryFlow.emit(query.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A second collector on the same field, with no debounce and no lifecycle gate, so the
        // clear button appears at once. Text made only of spaces counts as blank and hides the
        // button.
        binding.search.textChanges()
            .map { queryText -> queryText.isNotBlank() }
            .onEach { hasText ->
                binding.actionButton.isVisible = hasText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.fab.clicks()
            .onEach {
                navigateBack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Clears the text, then refocuses the field and reopens the keyboard, ready for a new
        // query.
        binding.actionButton.clicks()
            .onEach {
                with(binding.search) {
                    text?.clear()
                    requestFocus()
                    showKeyboard(activity = requireActivity(), view = this)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.addOnScrollListener(FabScrollListener(binding))
        // Row taps open the info screen using the item's id and name, with isInfo set to true.
        itemAdapter.primaryClicks
            .asSharedFlow()
            .onEach { item ->
                with(ScreenFactory) {
                    with(item) {
                        val fragment = newInfoFragment(
                            itemId = id,
                            title = name,
                            isInfo = true,
                        )
                        navigate(fragment)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Add-button taps go straight to the reminder editor, skipping the info screen.
        itemAdapter.secondaryClicks
            .asSharedFlow()
            .onEach { item ->
                navigate(ReminderEditFragment.newInstance(0, ItemReminder.fromItem(item)))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only the refresh state decides the section. The state shown is recomputed on each
        // load-state emission while the view is resumed.
        itemAdapter.loadStateFlow
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.RESUMED,
            )
            .onEach { states ->
                val refresh = states.refresh
                when (refresh) {
                    is LoadState.Loading -> {
                        stateSection.showLoading()
                    }
                    is LoadState.NotLoading -> {
                        // The empty state needs all three: refresh finished, append reached the
                        // end, and no rows. With zero rows but more pages still possible, the
                        // section is hidden.
                        if (states.append.endOfPaginationReached && itemAdapter.itemCount == 0) {
                            stateSection.showEmpty()
                        } else {
                            stateSection.hide()
                        }
                    }
                    is LoadState.Error -> {
                        // The failure is turned into a readable message, which is shown together
                        // with the retry button.
                        stateSection.showError(
                            refresh.error.getErrorDescription(requireContext())
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // The sections are passed in this order: DummyAdapter, the item list, then the state
        // section.
        val adapter = ConcatAdapter()
        SectionUtils.addSections(adapter, DummyAdapter(false), itemAdapter, stateSection)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_8), 1)
        )
        viewModel
            .regions
            .observe(viewLifecycleOwner) { pagingData ->
                itemAdapter.submitData(this.lifecycle, pagingData)
            }
        // When the editor reports a result, this screen pops too, so the user returns past the
        // search.
        setFragmentResultListener("reminder_edit_request_key") { _, _ ->
            navigateBack()
        }
    }

    /**
     * Get title of current fragment
     */
    override fun getTitle(context: Context): String {
        return getString(R.string.title_reminder_add)
    }

}
