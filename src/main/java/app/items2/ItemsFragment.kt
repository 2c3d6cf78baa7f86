/*
 * Shows a two-column paged grid of items with a search bar and sort and filter controls, tied to a
 * StartViewModel. Most event streams are built on first use by ItemsFragmentLazy with a numeric
 * selector and are exposed through the overridden flow accessors. onViewCreated hides unused
 * search buttons, builds the grid from a ConcatAdapter, and then starts collectors in the view
 * lifecycle scope, so they end with the view. Sort and filter choices come back as fragment
 * results and are written into the view model, whose sort and filter states then mark the matching
 * controls as selected.
 */
package app.items2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.bookmarks.EditorActionListener
import app.decoration.GridSpacingDecoration
import app.dispatch.ActionDispatcher
import app.checkout.SwitchFlow as ActionFlow
import app.home2.DummyAdapter
import app.factory.ServiceProvider as LazyInitializer
import app.ordering.status.MultiActionCoroutine as SearchBarAction
import app.section.StateSection
import app.section.addSections
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.cart.ItemsViewModel
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import app.binding2.SearchListBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ItemsFragment : BaseItemsSection() {

    companion object {}

    val viewBinding by viewBinding(SearchListBinding::bind)
    /**
     * The filter controls are bound from the root of the main binding, so they belong to the same
     * inflated view and are only usable while that view exists.
     */
    private val filterViewBinding by viewBinding { FilterSearchLayoutBinding.bind(viewBinding.root) }

    /**
     * Must be assigned before sectionViewModel is first read, because the factoryProducer reads it
     * and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val sectionViewModel by viewModels<StartViewModel>(factoryProducer = { viewModelFactory })

    override fun sectionViewModel(): ItemsViewModel = sectionViewModel

    /**
     * Each selector builds a different object on first access; values are kept untyped and cast in
     * the getters, so a selector has to produce the type its getter casts to.
     */
    private val adapterHolderLazy = lazy(ItemsFragmentLazy(this, 0))
    private val selectionControllerLazy = lazy(LazyInitializer(27))
    private val refreshFlowLazy = lazy(ItemsFragmentLazy(this, 1))
    private val searchQueryFlowLazy = lazy(ItemsFragmentLazy(this, 2))
    private val sortFlowLazy = lazy(ItemsFragmentLazy(this, 3))
    private val filterFlowLazy = lazy(ItemsFragmentLazy(this, 4))
    private val priceFlowLazy = lazy(ItemsFragmentLazy(this, 5))
    private val retryFlowLazy = lazy(ItemsFragmentLazy(this, 6))
    private val cartFlowLazy = lazy(ItemsFragmentLazy(this, 7))
    private val favoritesFlowLazy = lazy(ItemsFragmentLazy(this, 8))

    /**
     * registerForActivityResult has to run before the fragment is started, which these field
     * initializers satisfy by running at construction.
     */
    val sortResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemsResultCallback(this, 0))

    val filterResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemsResultCallback(this, 1))

    /**
     * The cast runs on every access, but the lazy creates one instance, which is shared by the
     * grid, the filter gates and the load-state collector.
     */
    val selectionController: ItemListAdapter
        get() = selectionControllerLazy.value as ItemListAdapter

    val adapterHolder: StateSection
        get() = adapterHolderLazy.value as StateSection

    override fun itemsUpdates(): Flow<*> = cartFlowLazy.value as Flow<*>

    override fun maxAvailabilityErrors(): Flow<*> = priceFlowLazy.value as Flow<*>

    override fun pageState(): Flow<*> = retryFlowLazy.value as Flow<*>

    override fun itemClicks(): Flow<*> = searchQueryFlowLazy.value as Flow<*>

    override fun expirationTooltips(): Flow<*> = filterFlowLazy.value as Flow<*>

    override fun activityRequests(): Flow<*> = favoritesFlowLazy.value as Flow<*>

    /**
     * Unlike the other accessors, this stream comes straight from the list adapter rather than
     * from a lazy field.
     */
    override fun notifyRequests(): Flow<*> = selectionController.getNoticeEvents()

    override fun snackbarMessages(): Flow<*> = sortFlowLazy.value as Flow<*>

    override fun onItemChanged(item: Item) {
        selectionController.updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        selectionController.clearQuantities(ids)
    }

    override fun getLayoutId(): Int = R.layout.fragment_items

    override fun getTitle(context: Context) = getString(R.string.title_favorite_items)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        // Only the clear button, the search text and help are used on this screen, so the scan,
        // favourite and mic buttons are hidden.
        binding.scan.visibility = View.GONE
        binding.favorite.visibility = View.GONE
        binding.mic.visibility = View.GONE

        // launchIn on the view lifecycle scope cancels the collection when the view is destroyed,
        // not when the fragment is, so recreated views do not stack collectors.
        ActionFlow(binding.clear.clicksFlow(), SearchBarAction(binding, null, 9), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val searchInput = binding.search
        searchInput.addTextChangedListener(SearchTextWatcher(binding, this, 0))
        searchInput.setOnEditorActionListener(EditorActionListener(this, 1))

        ActionFlow(binding.help.clicksFlow(), ItemsFlowAction(this, null, 0), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.checkBox.setOnCheckedChangeListener(com.google.android.material.chip.a_2(this, 6))

        val recyclerView = binding.recyclerView
        // Each row has two spans, and ItemsSpanSizeLookup decides per position how many of them an
        // entry takes.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = ItemsSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager
        // The spacing decoration is told 2 columns, which has to match the span count above; 10 dp
        // is converted to pixels first.
        recyclerView.addItemDecoration(GridSpacingDecoration(10.dpToPx(), 2))
        recyclerView.itemAnimator = DefaultItemAnimator()
        val adapter = ConcatAdapter()
        // The section order fixes the adapter positions: the dummy entry first, then the list
        // items, then the state section, and the span lookup sees positions in this combined
        // order.
        adapter.addSections(DummyAdapter(false), selectionController, adapterHolder)
        recyclerView.adapter = adapter

        val filterBinding = filterViewBinding

        // Sort and filter clicks only pass while the list has items
        ActionFlow(ActionFlow(TransformingFlow(filterBinding.sortLayout.clicksFlow(), this, 0), this, 28), ItemsFlowAction(this, null, 1), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        ActionFlow(ActionFlow(TransformingFlow(filterBinding.filterLayout.clicksFlow(), this, 1), this, 29), ItemsFlowAction(this, null, 2), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // asSharedFlow gives a read-only view of the state section's events, so this collector
        // cannot emit into it.
        ActionFlow(adapterHolder.secondaryEvent.asSharedFlow(), ItemsFlowAction(this, null, 3), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle stops collecting load states when the view drops below RESUMED and
        // starts again when it resumes.
        ActionFlow(
            selectionController.loadStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED),
            ItemsLoadStateAction(this, null, 16),
            3
        ).launchIn(viewLifecycleOwner.lifecycleScope)

        val itemsState = sectionViewModel.itemsState
        val itemsOwner = viewLifecycleOwner
        itemsOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts the collection each time the view is started and cancels
            // it at stop.
            itemsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work for an older page set when a newer one arrives, and a
                // null state submits PagingData.empty so the grid clears instead of keeping stale
                // items.
                itemsState.collectLatest { selectionController.submitData(itemsOwner.lifecycle, it as PagingData<Any>? ?: PagingData.empty<Any>()) }
            }
        }

        val storesState = sectionViewModel.storesState
        val storesOwner = viewLifecycleOwner
        storesOwner.lifecycleScope.launch {
            storesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values are not used here; the subscription keeps storesState collected while the
                // view is started, and the sort and filter gates read its current value directly.
                storesState.collect()
            }
        }

        val sortState = sectionViewModel.sortState
        val sortOwner = viewLifecycleOwner
        sortOwner.lifecycleScope.launch {
            sortOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The sort control is shown selected whenever a sort is set and unselected when it
                // is null.
                sortState.collect { filterViewBinding.sortLayout.isSelected = it != null }
            }
        }

        val filtersState = sectionViewModel.filtersState
        val filtersOwner = viewLifecycleOwner
        filtersOwner.lifecycleScope.launch {
            filtersOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                filtersState.collect { filterViewBinding.filterLayout.isSelected = it != null }
            }
        }

        // Registering again on each view creation replaces the earlier listener for the same key,
        // so each result is handled by one listener.
        setFragmentResultListener("request_key_sort") { _, bundle -> onSortResult(bundle) }
        setFragmentResultListener("request_key_filter") { _, bundle -> onFilterResult(bundle) }
    }

    private fun onSortResult(bundle: Bundle) {
        val sort = when {
            // From API 33 the typed lookup is used, and older versions fall back to the deprecated
            // untyped call; a missing key gives null.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable("result_key_sort", ItemsSort::class.java)
            else -> {
                @Suppress("DEPRECATION") bundle.getParcelable<ItemsSort>("result_key_sort")
            }
        }
        // A null sort leaves the view model's current sort unchanged.
        sort?.let {
            sectionViewModel.setSort(it)
        }
    }

    private fun onFilterResult(bundle: Bundle) {
        val filters = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java)
            else -> {
                @Suppress("DEPRECATION") bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            }
        }
        val price = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable("result_key_prices", ItemsPrice::class.java)
            else -> @Suppress("DEPRECATION") bundle.getParcelable<ItemsPrice>("result_key_prices")
        }
        // Filters and price are passed on even when null, unlike the sort result, which is ignored
        // when absent.
        sectionViewModel.setFilters(filters)
        sectionViewModel.setPrices(price)
    }
}
