/*
 * Shows one news entry above a two-column grid of paged items, with a state section at the bottom
 * that shows loading, errors and a retry button. While the view is started, onViewCreated collects
 * the view model's news, price, paging and title flows. It pushes their values into three places:
 * the news header adapter, the item adapter and the bottom section. The item adapter's event
 * streams are handed to the base class through the overridden flow getters. The news id comes from
 * the arguments set by newNewsDetailFragment and is written to the view model at the end of
 * onViewCreated.
 */
package app.ui.newsdetail

import androidx.core.os.bundleOf
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.dpToPx
import app.ui.getErrorDescription
import app.ui.UiUtils.Companion.toStateFlow
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentNewsDetailBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import android.content.Intent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewsDetailFragment : BaseItemsSection() {

    /**
     * The binding delegate below binds to the view inflated from this layout, so it is usable only
     * while the fragment's view exists.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_news_detail
    private val viewBinding by viewBinding(FragmentNewsDetailBinding::bind)

    /**
     * Must be injected before sectionViewModel is first read, because viewModels calls this
     * factory lazily on that first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val sectionViewModel: NewsDetailViewModel by viewModels { viewModelFactory }
    override fun sectionViewModel() = sectionViewModel

    /**
     * Lazy because requireContext and getString need an attached fragment. The first access is in
     * onViewCreated, and the same section is then kept for the fragment's lifetime.
     */
    private val bottomBar = lazy {
        StateSection(EmptyStateBuilder().apply {
            textColor = ContextCompat.getColor(requireContext(), R.color.white)
            text = getString(R.string.label_empty)
            buttonText = getString(R.string.button_retry)
            fillParent = true
        })
    }
    /**
     * Every event stream handed to the base class comes from the one item adapter. Some of them
     * are wrapped by toStateFlow.
     */
    override fun pageState(): Flow<*> = adapterViewModel.getViewEvents().toStateFlow()
    override fun activityRequests(): Flow<*> = adapterViewModel.getFavoriteEvents()
    override fun notifyRequests(): Flow<*> = adapterViewModel.getNoticeEvents()
    override fun itemClicks(): Flow<*> = adapterViewModel.getOtherEventsFlow()
    override fun snackbarMessages(): Flow<*> = adapterViewModel.recipeEvents().toStateFlow()
    override fun itemsUpdates(): Flow<*> = adapterViewModel.getQuantityChangeEvents().toStateFlow()
    override fun expirationTooltips(): Flow<*> = adapterViewModel.expirationEvents().toStateFlow()
    override fun maxAvailabilityErrors(): Flow<*> = adapterViewModel.getLimitEvents().toStateFlow()

    /**
     * A single instance per fragment, because the span lookup matches items by identity against
     * this exact object.
     */
    val adapterViewModel by lazy { ItemListAdapter("NewsDetail") }
    private val newsDetailAdapterViewModel by lazy { NewsDetailAdapter() }

    override fun onItemChanged(item: Item) {
        adapterViewModel.updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        adapterViewModel.clearQuantities(ids)
    }

    fun getBottomBar(): StateSection {
        return bottomBar.value
    }

    /**
     * The real title is written into the activity's toolbar_title once the news loads
     * successfully.
     */
    override fun getTitle(context: Context): String {
        return " "
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each retry tap on the bottom section reloads through the view model. The collection
        // stops when the view is destroyed.
        getBottomBar().secondaryEvent.asSharedFlow().onEach {
            sectionViewModel.retry()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.secondList.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Item cards take one column, every other section spans the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // This cast relies on the adapter being the ConcatAdapter set below.
                        // Positions are resolved to the wrapped adapter that owns them.
                        val concatAdapter = viewBinding.secondList.adapter as ConcatAdapter
                        val adapterAndPosition =
                            concatAdapter.getWrappedAdapterAndPosition(position)
                        // For example, with a spacer, a header and four items, the spacer and
                        // header take two spans each, and the items fill two rows of two.
                        return if (adapterAndPosition.first === adapterViewModel) 1 else 2
                    }
                }
            }
            // The column count of 2 matches the grid's span count, and the spacing is 10dp
            // converted to pixels.
            addItemDecoration(GridSpacingDecoration(dpToPx(10), 2))
            itemAnimator = DefaultItemAnimator()
            adapter = ConcatAdapter().apply {
                // This order sets the positions the span lookup sees: spacer, news header, items,
                // then the state section last.
                addSections(
                    DummyAdapter(false),
                    newsDetailAdapterViewModel,
                    adapterViewModel,
                    getBottomBar()
                )
            }
        }
        // Only a failed refresh clears the swipe indicator, and load states are observed only
        // while the view is resumed.
        adapterViewModel.loadStateFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.RESUMED
        ).onEach {
            if (it.refresh is LoadState.Error) viewBinding.swipeLayout.isRefreshing = false
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            sectionViewModel.newsFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect { news ->
                if (news.isLoading) getBottomBar().showLoading() else getBottomBar().hideLoading()
                // Loading needs nothing more here, since the isLoading check above already toggles
                // the progress display.
                when (news.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        // The header receives news.data even when it is null.
                        newsDetailAdapterViewModel.setItem(news.data)
                        // If the activity has no toolbar_title view, the title is simply not set.
                        requireActivity().findViewById<TextView>(R.id.toolbar_title)
                            ?.let { it.text = news.data?.title }
                    }
                    Resource.Status.ERROR -> {
                        // Passes null when the resource carries no error.
                        getBottomBar().showError(news.error?.getErrorDescription(requireContext()))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sectionViewModel.showPricesFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                // The showPrices value switches whether item cards are selectable.
                adapterViewModel.setSelectable(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each new PagingData replaces the previous one, and a null value is shown as an empty
            // list.
            sectionViewModel.pagingFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collect { pagingData ->
                    adapterViewModel.submitData(
                        viewLifecycleOwner.lifecycle,
                        pagingData as PagingData<Any>? ?: PagingData.empty<Any>()
                    )
                }
        }
        // The items' meta, collected only to keep the upstream running while the view is started;
        // the values are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            sectionViewModel.titleFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            ).collect {}
        }

        // requireArguments throws if the fragment was created without arguments, and a missing key
        // reads as 0. This runs after all collectors are launched.
        sectionViewModel.favoriteState.value = requireArguments().getLong("ARG_NEWS_ID")
    }

    companion object {
        /**
         * Stores the id under the same key that onViewCreated reads, so creating the fragment
         * through this method guarantees that arguments exist.
         */
        fun newNewsDetailFragment(newsId: Long): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.arguments = bundleOf("ARG_NEWS_ID" to newsId)
            return fragment
        }
    }
}
