/*
 * Shows one Faq, passed in the fragment arguments, as a scrolling list of its questions, with a
 * button that opens the contact sheet. The Faq is read from the arguments once for the title and
 * again in onCreate. onViewCreated then connects the adapter's position events to the layout
 * manager and chains a leading DummyAdapter section before the FAQ adapter. Last, it submits the
 * question list.
 */
package app.alerts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.ContactDialogFragment
import app.home2.DummyAdapter
import app.section.addSections
import app.ui.clicks
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentFaqDetailBinding
import com.cyroren.pz.valueobject.Faq
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FaqDetailFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_faq_detail

    private val viewBinding by viewBinding(FragmentFaqDetailBinding::bind)
    /**
     * Lazy and tied to the fragment rather than its view, so one adapter instance outlives view
     * recreation and gets its list resubmitted on each onViewCreated.
     */
    private val viewData by lazy {
        FaqAdapter()
    }
    /**
     * Stays null when no Faq argument was given; the list then shows empty.
     */
    internal var faq: Faq? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Reads the arguments directly instead of the faq field; a missing Faq or a null title falls
     * back to the generic FAQ title.
     */
    override fun getTitle(context: Context): String = arguments?.getParcelable<Faq>(ARG_FAQ)?.title
            ?: getString(R.string.title_faq)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        faq = arguments?.getParcelable(ARG_FAQ)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event is a position that is scrolled to the top of the list (offset 0). The
        // collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewData.events.asSharedFlow()
            .onEach { position -> layoutManager.scrollToPositionWithOffset(position, 0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.button.clicks()
            .onEach { ContactDialogFragment().show(childFragmentManager, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding@ viewBinding.recyclerView.apply {
            // Inside apply this assigns the RecyclerView's own manager; also() keeps the same
            // instance in the fragment field so the scroll collector above can reach it.
            layoutManager = LinearLayoutManager(activity).also {
                this@FaqDetailFragment.layoutManager = it
            }
            itemAnimator = DefaultItemAnimator()
        }
        viewBinding.recyclerView.adapter = ConcatAdapter().also {
            it.addSections(DummyAdapter(false), viewData)
        }

        viewData.submitList(faq?.questionsList ?: emptyList<Any>(), null)
    }

    companion object {
        private const val ARG_FAQ = "arg_faq"
    }
}
