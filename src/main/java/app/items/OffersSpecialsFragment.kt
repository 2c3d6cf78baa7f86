/*
 * Shows a paged selection of items in a two-column grid and wires its controls to ItemsViewModel.
 * onViewCreated builds a ConcatAdapter of a leading DummyAdapter, the paged item list and a state
 * section, then collects the adapter's events, its load states and four view-model flows under the
 * view lifecycle. The sort and filter buttons open dialogs built from the current sortedItems
 * value, and their answers come back through fragment result listeners that push them into the
 * view model. The base class pulls its event flows and view model from the overrides, all backed
 * by the single pagingAdapter.
 */
package app.items

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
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
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.ContextUtils
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.getErrorDescription
import app.ui.UiUtils.Companion.toStateFlow
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.home2.DummyAdapter
import app.section.addSections
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.decoration.GridSpacingDecoration
import app.itemdetails.ItemDetailsFragment
import app.cart2.ScreenFactory
import app.sort.SortDialogFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.sendNavigationEvent
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.OffersSpecialsFragmentBinding
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort

/**
 * Позиции в выборках.
 */
class OffersSpecialsFragment : BaseItemsSection() {

    /**
     * Selection id from ARG_ID; it stays 0 until onViewCreated reads the arguments, and is also 0
     * when the key is absent.
     */
    private var argId: Long = 0

    /**
     * Used as the screen title, written into storeFilter and passed as the section name when an
     * item is opened.
     */
    var title: String = "Подборка"

    /**
     * Both bindings are created by the delegate from the fragment's view, so they may only be read
     * while that view exists.
     */
    val viewBinding: OffersSpecialsFragmentBinding by
        viewBinding(OffersSpecialsFragmentBinding::bind)
    val filterViewBinding: FilterSearchLayoutBinding by
        viewBinding(FilterSearchLayoutBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access of viewModel, so viewModelFactory must be injected before
     * then.
     */
    private val viewModelDelegate = viewModels<ItemsViewModel> { viewModelFactory }

    /**
     * Each Flow override hands one of pagingAdapter's event streams to the base class; none of
     * them builds its own adapter.
     */
    override fun expirationTooltips(): Flow<*> = run {
        pagingAdapter.expirationEvents()
    }

    override fun activityRequests(): Flow<*> = run {
        pagingAdapter.getFavoriteEvents()
    }

    override fun notifyRequests(): Flow<*> = pagingAdapter.getNoticeEvents()

    override fun snackbarMessages(): Flow<*> = run {
        pagingAdapter.recipeEvents()
    }

    override fun pageState(): Flow<*> = run {
        pagingAdapter.loadStateFlow
    }

    override fun itemsUpdates(): Flow<*> = run {
        pagingAdapter.getQuantityChangeEvents()
    }

    override fun sectionViewModel(): ItemsViewModel = viewModel

    override fun onItemChanged(item: Item) {
        pagingAdapter.updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        pagingAdapter.clearQuantities(ids)
    }

    /**
     * One instance per fragment: ConcatSpanSizeLookup compares wrapped adapters against it by
     * identity to give items a single column.
     */
    val pagingAdapter by lazy {
        ItemListAdapter("SelectionItems")
    }

    override fun itemClicks(): Flow<*> = run {
        pagingAdapter.getOtherEvents()
    }

    override fun maxAvailabilityErrors(): Flow<*> = run {
        pagingAdapter.getLimitEvents()
    }

    /**
     * Placed last in the ConcatAdapter, so its states show below the items and span both columns.
     */
    val loadStateView by lazy {
        StateSection(EmptyStateBuilder())
    }

    override fun getLayoutId() = R.layout.offers_specials_fragment

    private val viewModel: ItemsViewModel
        get() = viewModelDelegate.value

    private val favHelpLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    val storeChooseLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click on the help button starts StoresFavHelpActivity through favHelpLauncher,
        // collected only in the view's lifecycle scope.
        viewBinding.favHelpButton.clicksFlow()
            .onEach {
                val intent = Intent(activity, StoresFavHelpActivity::class.java)
                favHelpLauncher.launch(intent)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.chip.setOnCheckedChangeListener { _, isChecked ->
        }

        viewBinding.recyclerView.apply {
            // Two-span grid: with the lookup, two items share a row while the dummy header and the
            // state section fill a row each.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = ConcatSpanSizeLookup(this@OffersSpecialsFragment)
            }
            addItemDecoration(
                GridSpacingDecoration(
                    ContextUtils.dpToPx(10),
                    2
                )
            )
            itemAnimator = DefaultItemAnimator()

            adapter = ConcatAdapter().apply {
                // Section order sets the flat positions: DummyAdapter first, then the items, then
                // loadStateView below them.
                addSections(DummyAdapter(false), pagingAdapter, loadStateView)
            }
        }

        val filterBinding = filterViewBinding

        filterBinding.sortButton.clicksFlow()
            .onEach {
                // Nothing opens until sortedItems has a value with sorts; the early return skips
                // the dialog.
                val current = viewModel.sortedItems.value
                    ?.sorts ?: return@onEach

                val selected = viewModel.sortState.value
                // Sort entries are changed in place; only the one whose key matches the current
                // sort is checked, and the others are unchecked.
                current.forEach {
                    it.isChecked = it.key == selected.key
                }

                // The sort request key doubles as the dialog tag, and the result listener
                // registered under that key below applies the chosen sort.
                SortDialogFragment.newInstance(current).show(
                    parentFragmentManager, FRAGMENT_REQUEST_KEY_SORT
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterBinding.filterButton.clicksFlow()
            .onEach {
                val current = viewModel.sortedItems.value

                // Keeps only facets with non-empty data; a null value or null data gives an empty
                // list, so the dialog still opens.
                val filters = current?.filterFacets
                    ?.filter { it.data?.isNotEmpty() == true }.orEmpty()

                val facet = viewModel.sortedItems.value?.prices
                // Prices may be null here when sortedItems has no value; the filters are copied
                // into an ArrayList.
                val dialogFragment = ScreenFactory.newFilterFragment(
                    facet,
                    ArrayList(filters)
                )

                dialogFragment.show(parentFragmentManager, "FilterDialog")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The state section's secondary action retries the failed page load.
        loadStateView.secondaryEvent
            .asSharedFlow()
            .onEach { pagingAdapter.retry() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // события
        pagingAdapter.getViewEvents()
            .toStateFlow()
            .onEach { item ->
                sendNavigationEvent()

                // Built at click time, so it carries argId as set later in onViewCreated, not its
                // initial 0.
                val section = AnList(
                    argId.toString(),
                    title,
                )

                navigate(
                    ItemDetailsFragment.newItemsFragment(
                        item.id,
                        item.name,
                        section,
                        "SelectionItems"
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // LoadState
        pagingAdapter.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { loadState ->
                when (val refresh = loadState.refresh) {
                    is LoadState.Loading -> {
                        // Collected only while RESUMED; a refresh in progress calls showEmpty
                        // regardless of the current items.
                        loadStateView.showEmpty()
                    }
                    is LoadState.NotLoading -> {
                        val append = loadState.append
                        // The text state needs both the end of pagination and zero items: end
                        // reached with 0 items shows text, end reached with 5 items hides the
                        // section, and pages still pending also hide it.
                        if (append.endOfPaginationReached && pagingAdapter.differ.itemCount == 0) {
                            loadStateView.showText()
                        } else {
                            loadStateView.hide()
                        }
                    }
                    is LoadState.Error -> {
                        // Only refresh errors show a message; an append error leaves refresh
                        // NotLoading and falls into the branch above.
                        val message = refresh.error.getErrorDescription(requireContext())
                        loadStateView.showMessage(message)
                    }
                }.let { }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each of the four collectors runs only while the view is at least STARTED; it is
        // cancelled below that and started again from scratch on the next start.
        val popularOwner = viewLifecycleOwner
        popularOwner.lifecycleScope.launch {
            popularOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.popularItems.collect { onPopularItemsChanged(it) }
            }
        }
        val sortedOwner = viewLifecycleOwner
        sortedOwner.lifecycleScope.launch {
            sortedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortedItems.collect { onSortedItemsChanged(it) }
            }
        }
        val favoriteOwner = viewLifecycleOwner
        favoriteOwner.lifecycleScope.launch {
            favoriteOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showPrices.collect { onFavoriteItemsChanged(it) }
            }
        }
        val sortOwner = viewLifecycleOwner
        sortOwner.lifecycleScope.launch {
            sortOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sortState.collect { onSortStateChanged(it) }
            }
        }

        // Only applied when the arguments hold a list under ARG_FILTERS; newInstance puts just the
        // id, so fragments it builds skip this. The elements are cast unchecked to FilterFacet.
        val filters = arguments?.let {
            @Suppress("DEPRECATION")
            it.get(ARG_FILTERS) as? List<*>
        }
        if (filters != null) {
            @Suppress("UNCHECKED_CAST")
            viewModel.setFilters(filters as List<FilterFacet>)
        }

        // Missing arguments or a missing id both give 0, which is then pushed into regionFilter.
        argId = arguments?.getLong(ARG_ID) ?: 0L
        viewModel.regionFilter.value = argId

        // Set once here, so a later change to title does not reach storeFilter.
        viewModel.storeFilter.value = title

        setFragmentResultListener(FRAGMENT_REQUEST_KEY_SORT) { _, bundle ->
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(RESULT_KEY_SORT, ItemsSort::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ItemsSort>(RESULT_KEY_SORT)
            }
            if (sort != null) {
                viewModel.setSort(sort)
            }
        }

        setFragmentResultListener(FRAGMENT_REQUEST_KEY_FILTER) { _, bundle ->
            val sdk = Build.VERSION.SDK_INT
            // Same API 33 split as for the sort result; filters and prices are both set from each
            // result, even when either comes back null.
            val filters = if (sdk >= 33) {
                bundle.getParcelableArrayList(RESULT_KEY_FILTER, FilterFacet::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<FilterFacet>(RESULT_KEY_FILTER)
            }
            val prices = if (sdk >= 33) {
                bundle.getParcelable(RESULT_KEY_PRICES, ItemsPrice::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ItemsPrice>(RESULT_KEY_PRICES)
            }
            viewModel.setFilters(filters)
            viewModel.setPrices(prices)
        }
    }

    /**
     * The screen title comes from the title field, so context is not used.
     */
    override fun getTitle(context: Context) = title

    companion object {
        private const val ARG_ID = "arg_id"
        private const val ARG_FILTERS = "arg_filters"
        private const val FRAGMENT_REQUEST_KEY_SORT = "request_key_sort"
        private const val FRAGMENT_REQUEST_KEY_FILTER = "request_key_filter"
        private const val RESULT_KEY_SORT = "result_key_sort"
        private const val RESULT_KEY_FILTER = "result_key_filter"
        private const val RESULT_KEY_PRICES = "result_key_prices"

        /** The selection of [id] (the "/tovar/<id>" link opens it). */
        fun newInstance(id: Long) = OffersSpecialsFragment().apply { arguments = bundleOf(ARG_ID to id) }
    }
}
