/*
 * Shows a paged list of specials in one RecyclerView, where a ConcatAdapter stacks a DummyAdapter,
 * the paging adapter and a state section. Page data flows from the view model's state into the
 * paging adapter. The adapter's own load states decide whether the state section calls
 * showMessage, showEmpty, showText or hide. Item clicks log an analytics event and navigate to
 * that special's details, eridClickFlow emissions open a popup, and the state section's secondary
 * event retries loading. All collectors run in the view lifecycle scope, so they stop when the
 * view is destroyed.
 */
package app.specials

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import events.AnalyticsEvent
import events.logEvent
import app.binding.SpecialDetailsFragment
import app.core.SyncWrapper
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.home2.SpecialsSectionAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.dpToPx
import app.ui.UiUtils.Companion.getErrorDescription
import app.ui.shell.BaseFragment
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentSpecialsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class SpecialsFragment : BaseFragment() {

    /**
     * This must be injected before viewModel is first read in onViewCreated. Reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(FragmentSpecialsBinding::bind)
    override fun getLayoutId(): Int =
        R.layout.fragment_specials

    /**
     * The view model is created on first access and kept by the fragment's ViewModelStore, so it
     * outlives view recreation.
     */
    private val viewModel: SpecialsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Lazy because getString and requireContext need an attached fragment, and the first access is
     * in onViewCreated. The texts are set once, so one instance serves every later state.
     */
    private val stateAdapter: StateSection by lazy {
        StateSection(EmptyStateBuilder().apply {
            text = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
            textColor = ContextCompat.getColor(requireContext(), R.color.white)
            fillParent = true
        })
    }

    internal val pagingAdapter: SpecialsSectionAdapter by lazy {
        SpecialsSectionAdapter(true)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.title_specials)
    }

    override fun onResume() {
        super.onResume()
        // Logs again on every resume, not only on the first display.
        AnUtils.logFirebaseEvent("экран_Акции")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each secondaryEvent emission calls retry on the paging adapter.
        stateAdapter.secondaryEvent.asSharedFlow().onEach {
            pagingAdapter.retry()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        pagingAdapter.clickFlow.onEach {
            AnUtils.logEvent(AnalyticsEvent.SPECIAL_CLICK)
            // Opens the details screen for the clicked item's id.
            navigate(
                SpecialDetailsFragment.newSpecialFragment(specialId = it.id)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Handled only while RESUMED, and collection restarts on each resume.
        pagingAdapter.loadStateFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED
        ).onEach {
            // Only the refresh state drives the state section, so errors while appending later
            // pages leave it unchanged.
            when (val state = it.refresh) {
                is LoadState.Error -> {
                    stateAdapter.showMessage(getErrorDescription(state.error, requireContext()))
                }

                is LoadState.Loading -> {
                    stateAdapter.showEmpty()
                }

                is LoadState.NotLoading -> {
                    // Example: a refresh that ends with no items and the append end reached calls
                    // showText. A refresh that yields 20 items, or 0 items with more pages still
                    // possible, calls hide.
                    if (it.append.endOfPaginationReached && pagingAdapter.differ.itemCount == 0) {
                        stateAdapter.showText()
                    } else {
                        stateAdapter.hide()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        pagingAdapter.eridClickFlow.onEach {
            UiUtils.showEridPopup(requireContext(), viewLifecycleOwner, it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        with(viewBinding) {
            secondRecycler.addItemDecoration(GridSpacingDecoration(dpToPx(16), 1))
            secondRecycler.adapter = ConcatAdapter().apply {
                // The order sets the on-screen stacking: the dummy section first, the specials
                // next, and the state section last.
                addSections(
                    DummyAdapter(false),
                    pagingAdapter,
                    stateAdapter
                )
            }
        }
        val state = viewModel.state
        // Captured once, so the launched block stays tied to this view's lifecycle rather than a
        // later view's.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            state
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Only Data acts here. null is state's initial value before the first page
                    // flow arrives, and Error and Progress are ignored because error and loading
                    // display come from loadStateFlow above.
                    when (it) {
                        is SyncWrapper.Data -> {
                            pagingAdapter.differ.submitData(it.value)
                        }

                        is SyncWrapper.Error -> Unit
                        is SyncWrapper.Progress -> Unit
                        null -> Unit
                    }

                }
        }
    }

    companion object {}
}
