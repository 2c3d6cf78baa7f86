/*
 * Shows a catalog screen of groups for one parent, with a search bar, voice input and an action
 * button. Taps on the views and the state section's button go into lifecycle-scoped flows. A
 * selected group comes from the adapter's flow. At the end of view creation, the parent ID is
 * emitted into the view model's channel. The view model's state is then collected while the view
 * is started.
 */
package groups

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.referral.ActionCoroutine
import app.checkout.BindingAction
import app.checkout.ResourceCollector
import app.decoration.OverlayDividerDecoration
import app.items2.ItemsFragment
import app.section.EmptyStateBuilder
import app.section.SectionUtils
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.clicks
import app.ui.search.SearchResultFragment
import app.ui.shell.BaseFragment
import app.flow.view.focusChanges
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.GroupsFragmentBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GroupsFragment : BaseFragment() {
    /**
     * This must be assigned before the view model is first read, or the lateinit access throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel: GroupsViewModel by viewModels { viewModelProvider }
    private val viewBinding by viewBinding(GroupsFragmentBinding::bind)

    /**
     * The section is built lazily, so getString runs on first use in onViewCreated, when a context
     * is attached.
     */
    val stateSection: StateSection by lazy {
        StateSection(EmptyStateBuilder().apply {
            title = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
            hasPicture = true
        })
    }
    /**
     * The adapter is created once per fragment and reused when the view is recreated.
     */
    val groupsSection by lazy { GroupsAdapter() }

    /*
     * Speech input
     */
    val voiceResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            val data = activityResult.data

            // Only a successful result with data is used, and only the first recognition candidate
            // becomes the search query.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (!result.isNullOrEmpty()) {
                    val query = result[0]
                    navigate(SearchResultFragment.newSearchFragment(query))
                }
            }
        }

    /**
     * On a successful result, this opens the items screen. Other result codes are ignored.
     */
    val addGroupResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val resultCode = activityResult.resultCode
            if (resultCode == Activity.RESULT_OK) {
                navigate(ItemsFragment())
            }
        }

    override fun getLayoutId() = R.layout.groups_fragment

    companion object {}

    override fun onResume() {
        super.onResume()
        // An analytics event is logged each time the screen resumes, not only the first time it
        // opens.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u041a\u0430\u0442\u0430\u043b\u043e\u0433")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding
        val voiceInput = binding.voiceButton
        val recyclerView = binding.recyclerView
        // The voice button is hidden when the device reports no voice input.
        voiceInput.isVisible =
            ContextUtils.isVoiceInputAvailable(requireContext())

        // Voice button clicks are handled only while the view is resumed. Each flow here reuses
        // the same continuation type with a different integer.
        voiceInput.clicks().flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED,
        ).onEach(VoiceSearchContinuation(this, null, 0) as suspend (Unit) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)

        // Focus changes of the search input go to an action that gets the binding and the
        // fragment.
        binding.searchInput.focusChanges()
            .onEach(BindingAction(4, null, binding, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.actionButton.clicks()
            .onEach(VoiceSearchContinuation(this, null, 1) as suspend (Unit) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.searchBar.clicks()
            .onEach(VoiceSearchContinuation(this, null, 2) as suspend (Unit) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = layoutManager
        val adapter = ConcatAdapter()

        // Setup adapter
        SectionUtils.addSections(adapter, groupsSection, stateSection)
        recyclerView.adapter = adapter
        // Dividers follow the layout manager's orientation.
        recyclerView.addItemDecoration(
            OverlayDividerDecoration(
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
                layoutManager.orientation,
                true,
            ),
        )

        // Subscribe
        stateSection.secondaryEvent.asSharedFlow()
            .onEach(VoiceSearchContinuation(this, null, 3) as suspend (Unit) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Group selections from the adapter's click handler are collected for the life of the
        // view.
        groupsSection.selections.asSharedFlow()
            .onEach(ActionCoroutine(this, null, 15) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val lifecycleOwner = viewLifecycleOwner
        // The state flow is collected only while the view is at least started. Collection stops
        // when the view drops below started and restarts each time it is started again.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(
                lifecycleOwner.lifecycle,
                Lifecycle.State.STARTED,
            ).collect(ResourceCollector(this@GroupsFragment, 8))
        }

        // View model
        val parentId = arguments?.getLong("args_parent_id") ?: -1L
        viewModel.channel.tryEmit(parentId)
    }

    /**
     * The parent name from the arguments is the title, with the catalog label as the fallback.
     */
    override fun getTitle(context: Context) = arguments?.getString("args_parent_name")
        ?: context.getString(R.string.label_catalog)
}
