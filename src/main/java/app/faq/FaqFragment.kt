/*
 * Shows the FAQ list screen: a RecyclerView whose ConcatAdapter holds a DummyAdapter, the FAQ rows
 * and an empty-state section with a retry button. Lists flow from FaqViewModel.eventFlow into
 * sectionAdapter.submitList, and are collected only while the view is at least STARTED. The retry
 * button calls loadFaqs again. Tapping a FAQ row or the header button opens FaqFeedbackFragment
 * with a title under "arg_title". viewModelProvider must be set before onViewCreated, because that
 * is where faqViewModel is first read.
 */
package app.faq

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.home2.DummyAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.sync.FaqFeedbackFragment
import app.ui.clicks
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentFaqBinding
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FaqFragment : BaseFragment() {

    /**
     * The viewModels factory lambda reads this on first access to faqViewModel. If it is still
     * unset, that access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val faqViewModel: FaqViewModel by viewModels { viewModelProvider }

    private val viewBinding by viewBinding(FragmentFaqBinding::bind)

    /**
     * This is built lazily because getString and requireContext need an attached fragment. It
     * outlives a view recreation, while its primaryEvent collector is re-registered in each
     * onViewCreated.
     */
    val listViewModel: StateSection by lazy {
        val builder = EmptyStateBuilder().apply {
            title = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
            textColor = ContextCompat.getColor(requireContext(), R.color.white)
            fillParent = true
        }
        StateSection(builder)
    }

    val sectionAdapter: FaqSectionAdapter by lazy { FaqSectionAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_faq

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every collector runs in viewLifecycleOwner's scope, so it is cancelled when the view is
        // destroyed. A recreated view therefore does not stack duplicate handlers.
        listViewModel.primaryEvent.asSharedFlow().onEach {
            faqViewModel.loadFaqs()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The tapped entry's own title becomes the feedback screen's "arg_title".
        sectionAdapter.clicks.asSharedFlow().onEach { faq ->
            navigate(FaqFeedbackFragment().apply {
                arguments = bundleOf("arg_title" to faq.title)
            })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.run {
            // This goes to the same destination as a row tap, but passes the generic FAQ label
            // instead of an entry title.
            faqButton.clicks().onEach {
                val title = getString(R.string.label_faq)
                navigate(FaqFeedbackFragment().apply {
                    arguments = bundleOf("arg_title" to title)
                })
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                itemAnimator = DefaultItemAnimator()
                adapter = ConcatAdapter().apply {
                    // All three are added to one ConcatAdapter, so they scroll as a single list
                    // under one LinearLayoutManager.
                    addSections(DummyAdapter(false), sectionAdapter, listViewModel)
                }
            }
        }
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle stops collecting below STARTED and restarts on return. Because
        // eventFlow replays one value, the latest list is resubmitted after each restart.
        lifecycleOwner.lifecycleScope.launch {
            faqViewModel.eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { faqs ->
                    sectionAdapter.submitList(faqs)
                }
        }
    }

    companion object {}

    override fun getTitle(context: Context): String {
        return getString(R.string.title_faq)
    }
}
