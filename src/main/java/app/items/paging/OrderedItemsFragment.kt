/*
 * Shows a paged two-column grid of ordered items with a search field, sort and filter buttons, an
 * empty state and a footer section, on top of the shared item-section base class. The view model
 * supplies sorted and filtered search results, the account, price display and sort state.
 * onViewCreated starts one coroutine per flow in the view's lifecycle scope, passing the fragment
 * so each collector can update views and adapters. Clicks and text input become coroutine actions.
 * Results from the sort and filter screens come back through fragment result listeners.
 */
package app.items.paging

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import app.bookmarks.EditorActionListener
import app.common.OrderedItemsCollectorSort
import app.confirmemail.ConfirmEmailSuspendAction
import app.decoration.GridSpacingDecoration
import app.factory.ServiceProvider
import app.home2.DummyAdapter
import app.items2.SearchTextWatcher
import app.search.ActivityResultDispatcher
import app.section.StateSection as FooterAdapter
import app.section.SectionUtils
import app.ui.ContextUtils
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.cart.ItemsViewModel

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyroren.pz.R
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.FragmentOrderedItemsBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OrderedItemsFragment : BaseItemsSection() {

    override fun getLayoutId() = R.layout.fragment_ordered_items

    val viewBinding: FragmentOrderedItemsBinding by viewBinding(FragmentOrderedItemsBinding::bind)

    /**
     * Built by ResultsBindingLambda variant 0, cast to the factory type the delegate expects; like
     * viewBinding it is tied to the fragment's view, so read it only while that view exists.
     */
    val filterViewBinding: FilterSearchLayoutBinding by viewBinding(ResultsBindingLambda(this, 0) as (View) -> FilterSearchLayoutBinding)

    /**
     * Must be injected before viewModel is first read, because the viewModels lambda reads it then
     * and a lateinit read before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it outlives configuration changes; the companion result handlers
     * reach it through the fragment instance.
     */
    internal val viewModel: OrderedItemsViewModel by viewModels { viewModelFactory }

    /**
     * Read as a Boolean in onViewCreated; like every lazy member here it is computed once per
     * fragment instance, not once per view, so it keeps its value when the view is recreated.
     */
    val showEmptyState by lazy(CatalogLazyProvider(this, 6))

    /**
     * Cast to StateSection where used; it goes last in the concat adapter, and its secondaryEvent
     * flow is collected in onViewCreated.
     */
    val footerAdapter by lazy(CatalogLazyProvider(this, 7))

    /**
     * One ItemListAdapter instance for the fragment's life; item updates, quantity clearing,
     * notice events and load states all go through it.
     */
    val itemsAdapter by lazy(ServiceProvider(29))

    private val sortClicks by lazy(CatalogLazyProvider(this, 8))

    private val filterClicks by lazy(CatalogLazyProvider(this, 9))

    private val maxAvailabilityErrorsFlow by lazy(CatalogLazyProvider(this, 0))

    private val searchUpdates by lazy(CatalogLazyProvider(this, 1))

    private val activityRequestsFlow by lazy(CatalogLazyProvider(this, 2))

    private val snackbarMessagesFlow by lazy(CatalogLazyProvider(this, 3))

    private val expirationTooltipsFlow by lazy(CatalogLazyProvider(this, 4))

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the fragment is created; results go to ActivityResultDispatcher variant 9.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 9)
    )

    /**
     * Every flow here is launched in viewLifecycleOwner's scope, so it is cancelled when the view
     * is destroyed and started once more, not duplicated, when a new view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // showEmptyState does not change for the fragment instance, so visibility is set once
            // here rather than observed.
            emptyButton.isVisible = showEmptyState as Boolean
            // Gated at RESUMED: flowWithLifecycle cancels the upstream click flow below that state
            // and collects it anew on return.
            emptyButton.clicksFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach(CatalogActionCoroutine(this@OrderedItemsFragment, null, 0))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Not lifecycle-gated, unlike the empty button; the action receives the binding rather
            // than the fragment.
            sortButton.clicksFlow()
                .onEach(OrderedItemsCollectorSort(this@run, null, 20))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Plain view listeners rather than flows, so they live as long as this view instance
            // and need no cancellation.
            searchInput.addTextChangedListener(SearchTextWatcher(this, this@OrderedItemsFragment, 1))
            searchInput.setOnEditorActionListener(
                EditorActionListener(
                    this@OrderedItemsFragment,
                    2
                )
            )
            filterButton.clicksFlow()
                .onEach(CatalogActionCoroutine(this@OrderedItemsFragment, null, 1))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The 2 columns here and the 2 passed to GridSpacingDecoration below are kept equal.
            recyclerView.run {
                layoutManager = GridLayoutManager(
                    requireContext(), 2
                ).apply { spanSizeLookup = ConcatSpanSizeLookup(this@OrderedItemsFragment) }
                addItemDecoration(
                    GridSpacingDecoration(
                        ContextUtils.dpToPx(10), 2
                    )
                )
                itemAnimator = DefaultItemAnimator()
                // Sections are added in order: a leading DummyAdapter(false), the items, then the
                // footer. Because the adapters are lazy per fragment, the same instances are
                // attached to each new RecyclerView.
                adapter = ConcatAdapter().let { concatAdapter ->
                    SectionUtils.addSections(
                        concatAdapter, DummyAdapter(false),
                        itemsAdapter as ItemListAdapter, footerAdapter as FooterAdapter
                    )
                    concatAdapter
                }
            }
        }
        // These sort and filter layouts are separate from sortButton and filterButton above and
        // trigger actions 2 and 3.
        filterViewBinding.run {
            sortLayout.clicksFlow()
                .onEach(CatalogActionCoroutine(this@OrderedItemsFragment, null, 2))
                .launchIn(viewLifecycleOwner.lifecycleScope)
            filterLayout.clicksFlow()
                .onEach(CatalogActionCoroutine(this@OrderedItemsFragment, null, 3))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        (footerAdapter as FooterAdapter).secondaryEvent.asSharedFlow()
            .onEach(CatalogActionCoroutine(this, null, 4))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        (itemsAdapter as ItemListAdapter).differ.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(ConfirmEmailSuspendAction(this, null, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each collector class gets its flow, the view lifecycle owner and the fragment;
        // sortedItems goes to PagingFlowCollector.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch(block = PagingFlowCollector(viewModel.sortedItems, owner, this))
        }
        // The filtered results from the same search flow are handled separately from the paged
        // items.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch(block = MetaFlowCollector(viewModel.filteredItems, owner, null, this))
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch(block = ToggleFlowCollector(viewModel.accountFlow, owner, null, this))
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch(block = FilterFlowCollector(viewModel.showPrices, owner, null, this))
        }
        // Sort state is collected with the view's lifetime, like the other view-model flows.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch(block = SortFlowCollector(viewModel.sortState, owner, null, this))
        }
        // Registering again on each new view replaces the earlier listener for the same key.
        // Results under these keys are routed through ConditionalLookup variants 0 and 1.
        setFragmentResultListener("request_key_sort", ConditionalLookup(this, 0) as (String, Bundle) -> Unit)
        setFragmentResultListener("request_key_filter", ConditionalLookup(this, 1) as (String, Bundle) -> Unit)
    }

    /**
     * The context argument is not used; getString reads the fragment's own resources, so the
     * fragment must be attached.
     */
    override fun getTitle(context: Context): String =
        getString(R.string.title_ordered_items)

    /**
     * Each override returns the same lazy flow instance on every call; the Flow<*> cast throws
     * ClassCastException if a provider variant yields anything else.
     */
    override fun snackbarMessages() = snackbarMessagesFlow as Flow<*>
    override fun activityRequests() = activityRequestsFlow as Flow<*>
    /**
     * Notice events come from the adapter itself, not from a lazy provider.
     */
    override fun notifyRequests() = (itemsAdapter as ItemListAdapter).getNoticeEvents()
    override fun maxAvailabilityErrors() = maxAvailabilityErrorsFlow as Flow<*>
    /**
     * Item clicks come from sortClicks and page state from filterClicks; keep these pairings when
     * changing providers.
     */
    override fun itemClicks() = sortClicks as Flow<*>
    override fun pageState() = filterClicks as Flow<*>
    override fun itemsUpdates() = searchUpdates as Flow<*>
    override fun expirationTooltips() = expirationTooltipsFlow as Flow<*>

    /**
     * The base class acts on this same instance, whose flows are collected in onViewCreated.
     */
    override fun sectionViewModel(): ItemsViewModel = viewModel

    override fun onItemChanged(item: Item) {
        (itemsAdapter as ItemListAdapter).updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        (itemsAdapter as ItemListAdapter).clearQuantities(ids)
    }

    /**
     * The empty layout's visibility is always the opposite of the list's and the search bar's.
     */
    fun setEmptyState(isEmpty: Boolean) {
        viewBinding.run {
            emptyLayout.isVisible = isEmpty
            recyclerView.isVisible = !isEmpty
            searchLayout.isVisible = !isEmpty
        }
    }

    companion object {

        // Applies the sort chosen on the sort screen, if any
        @JvmStatic
        @Suppress("DEPRECATION")
        fun sortResult(fragment: OrderedItemsFragment, requestKey: String, bundle: Bundle) {
            // Android 13 added the typed getParcelable overload; older releases use the deprecated
            // untyped call, hence the suppression.
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_sort", ItemsSort::class.java)
            } else {
                bundle.getParcelable<ItemsSort>("result_key_sort")
            }
            // A missing sort leaves the current sort unchanged.
            if (sort != null) {
                fragment.viewModel.setSort(sort)
            }
        }

        // Applies the filters and price range chosen on the filter screen
        @JvmStatic
        @Suppress("DEPRECATION")
        fun filterResult(fragment: OrderedItemsFragment, requestKey: String, bundle: Bundle) {
            val filtersResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java)
            } else {
                bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            }
            val pricesResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_prices", ItemsPrice::class.java)
            } else {
                bundle.getParcelable<ItemsPrice>("result_key_prices")
            }
            // Unlike sortResult, nulls are passed through: a bundle without a filter list or price
            // range sends null to the setters.
            fragment.viewModel.setFilters(filtersResult)
            fragment.viewModel.setPrices(pricesResult)
        }

    }
}
