/*
 * Shows a two-column paged grid of items inside BaseItemsSection, with sort and filter controls.
 * onViewCreated wires everything: an adapter chain of a DummyAdapter, the SearchResultsAdapter and
 * a StateSection; click and load-state collectors that hand each event to OffersSpecialsCollector;
 * and lifecycle-bound collectors that push the view model's paging data, price flag and sort name
 * into the views. Screen arguments seed the view model's filters, tab id and title. Fragment
 * results from the sort and filter screens feed new choices back into it. The base-class flow
 * hooks return lazily created flows, most of them taken from the items adapter.
 */
package app.offers

import android.content.Context
import app.ui.UiUtils.Companion.clicksFlow
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.async.CallbackDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.home2.ViewBinder
import app.section.SectionUtils
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.cart.BaseItemsSection
import app.ui.search.SearchResultsAdapter
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.OffersSpecialsFragmentBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.google.android.material.chip.a_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OffersSpecialsFragment : BaseItemsSection() {
    val viewBinding: OffersSpecialsFragmentBinding by viewBinding(OffersSpecialsFragmentBinding::bind
    )
    /**
     * Each hook returns one of the lazy fields below, and the pairing goes by field, not by name.
     * For example, expirationTooltips() yields itemsHolder.expirationEvents through sortFacetFlow,
     * and itemsUpdates() yields itemsHolder.cartChangeEvents through regionFacetFlow.
     */
    override fun expirationTooltips(): Flow<*>
        = sortFacetFlow
    override fun activityRequests(): Flow<*>
        = footerFlow
    override fun notifyRequests(): Flow<*>
        = itemsHolder.notifyEvents
    override fun snackbarMessages(): Flow<*>
        = brandFacetFlow
    override fun pageState(): Flow<*>
        = offersFlow
    override fun itemsUpdates(): Flow<*>
        = regionFacetFlow

    override fun sectionViewModel(): OffersSpecialsViewModel
        = viewModel

    private val ownerSupplier: () -> ViewModelStoreOwner = { this }
    /**
     * ownerSupplier returns the fragment itself, and this lazy resolves it once without
     * synchronization. The store, extras and factory producers all read this one owner, so the
     * view model lives in this fragment's own ViewModelStore.
     */
    private val ownerProvider = lazy(LazyThreadSafetyMode.NONE) { ownerSupplier() }
    /**
     * The view model is created on first access. factoryProducer reads viewModelFactory at that
     * moment, not at construction.
     */
    private val viewModel: OffersSpecialsViewModel by createViewModelLazy(
        OffersSpecialsViewModel::class,
        storeProducer = { ownerProvider.value.viewModelStore },
        extrasProducer = DefaultCreationExtras(ownerProvider),
        factoryProducer = { viewModelFactory },
    )

    private val filterViewBinding: FilterSearchLayoutBinding by viewBinding(CallbackDispatcher(
            this,
            24
        )
    )

    /**
     * A lazy fragment-level instance, so the adapter chain and OffersSpecialsCollector share the
     * same StateSection, and a recreated view reuses it.
     */
    val stateController by lazy {
            StateSection(EmptyStateBuilder())
        }

    /**
     * Lives as long as the fragment, not its view. It backs the grid, the lazy flows below and the
     * collectors in onViewCreated.
     */
    val itemsHolder by lazy {
            SearchResultsAdapter("OfferSpecialsItems")
        }

    /**
     * emptyFlow completes without emitting, so itemClicks() yields nothing. Clicks are collected
     * straight from itemsHolder.itemClicks in onViewCreated instead.
     */
    private val bannerFlow by lazy {
        emptyFlow<Item>()
    }

    /**
     * The adapter's load states, returned by pageState().
     */
    private val offersFlow by lazy {
        itemsHolder.loadStateFlow
    }

    private val headerFlow by lazy {
        itemsHolder.limitEvents
    }

    private val regionFacetFlow by lazy {
        itemsHolder.cartChangeEvents
    }

    private val priceFacetFlow by lazy {
        emptyFlow<Intent>()
    }

    private val brandFacetFlow by lazy {
        itemsHolder.recipeEvents
    }

    private val sortFacetFlow by lazy {
        itemsHolder.expirationEvents
    }

    /** Favourite marks set or cleared on a card; the other item list screens hold the same flow. */
    private val footerFlow by lazy {
        itemsHolder.favoriteEvents
    }

    override fun itemClicks(): Flow<Item>
        = bannerFlow

    /**
     * The two launchers share StoreChooseResultCallback and differ by index, 0 here and 1 below.
     * Both are registered during field initialization, which puts registration before the fragment
     * is created, as the Activity Result API requires.
     */
    val sortLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StoreChooseResultCallback(this, 0)
    )

    override fun maxAvailabilityErrors(): Flow<*>
        = headerFlow

    val filterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StoreChooseResultCallback(this, 1)
    )

    /**
     * Must be assigned before viewModel is first read. Otherwise the factory producer hits an
     * uninitialized lateinit and throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.offers_specials_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        binding.help.clicksFlow()
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.checkBox.setOnCheckedChangeListener(a_2(this, 2))
        binding.recyclerView.apply {
            // Two spans per row. The lookup bound to this fragment decides how many spans each
            // position takes.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = FavStoresSpanSizeLookup(this@OffersSpecialsFragment)
            }
            addItemDecoration(
                GridSpacingDecoration(ContextUtils.dpToPx(10), 2)
            )
            itemAnimator = DefaultItemAnimator()
            val footerSection = DummyAdapter(false)
            adapter = ConcatAdapter().apply {
                // The three sections join one ConcatAdapter, so they scroll as a single list in
                // the grid.
                SectionUtils.addSections(
                    this,
                    footerSection,
                    itemsHolder,
                    stateController
                )
            }
        }

        filterViewBinding.sortLayout.clicksFlow()
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        filterViewBinding.filterLayout.clicksFlow()
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        stateController.secondaryEvent
            .asSharedFlow()
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each click builds a fresh case-0 collector. Collection runs in the view lifecycle scope,
        // so clicks stop being handled once the view is destroyed.
        itemsHolder.itemClicks
            .onEach { OffersSpecialsCollector(this, null, 0)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Load states are collected only while the view is at least RESUMED, so state-section
        // updates pause while the screen is paused. Each emission goes to a new case-1 collector.
        itemsHolder.differ
            .loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { OffersSpecialsCollector(this, null, 1)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val itemsFlow = viewModel.itemsFlow
        val itemsOwner = viewLifecycleOwner
        // repeatOnLifecycle(STARTED) restarts collection on every start and cancels it on stop.
        itemsOwner.lifecycleScope.launch {
            itemsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsFlow.collect { result ->
                    if (result != null) {
                        // null is the StateFlow's initial value before any search result and is
                        // skipped. The non-suspending submitData takes the view lifecycle, so
                        // paging stops with the view.
                        itemsHolder.submitData(viewLifecycleOwner.lifecycle, result)
                    }
                }
            }
        }

        val bannersFlow = viewModel.bannersFlow
        val bannersOwner = viewLifecycleOwner
        bannersOwner.lifecycleScope.launch {
            bannersOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bannersFlow.collect { }
            }
        }

        val showPricesState = viewModel.showPrices
        val pricesOwner = viewLifecycleOwner
        pricesOwner.lifecycleScope.launch {
            pricesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted value sets the adapter's enabled flag.
                showPricesState.collect { b ->
                    itemsHolder.enabled = b
                }
            }
        }

        val sortState = viewModel.sortState
        val sortOwner = viewLifecycleOwner
        sortOwner.lifecycleScope.launch {
            sortOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The sort row shows the name of whichever sort sortState last emitted.
                sortState.collect { sort ->
                    filterViewBinding.sortText.text = sort.name
                }
            }
        }

        // The cast is unchecked. as? gives null for a missing or non-list value, and then no
        // filters are set.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (arguments?.get("arg_filters") as? List<FilterFacet>)?.let { filters ->
            viewModel.setFilters(filters)
        }

        // Tab id and title are set together, and only when a title is present. getLong returns 0
        // when arg_tab_id is absent. selectedTabId is the source of the view model's search
        // pipeline.
        arguments?.let { bundle ->
            bundle.getLong("arg_tab_id").let { tabId ->
                arguments?.getString("arg_title")?.let { title ->
                    viewModel.selectedTabId.value = tabId
                    viewModel.selectedTitle.value = title
                }
            }
        }

        // When arg_is_offer is true, both the sort and filter bar and the favourite filter are
        // hidden. A missing flag reads as false and leaves them visible.
        arguments?.let { bundle ->
            val isOffersOnly = bundle.getBoolean("arg_is_offer")
            filterViewBinding.root.isGone = isOffersOnly
            viewBinding.favoriteFilterLayout.isGone = isOffersOnly
        }

        // On API 33 and up the class-typed getParcelable is used, and below that the deprecated
        // form. A missing or null sort leaves the current sort unchanged.
        setFragmentResultListener("request_key_sort") { _, bundle ->
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_sort", ItemsSort::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ItemsSort>("result_key_sort")
            }
            if (sort != null) {
                viewModel.setSort(sort)
            }
        }
        // Unlike the sort result, filters and prices are passed on even when they are null.
        setFragmentResultListener("request_key_filter") { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            val filters = if (sdkInt >= 33) {
                bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            }
            val price = if (sdkInt >= 33) {
                bundle.getParcelable("result_key_prices", ItemsPrice::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<ItemsPrice>("result_key_prices")
            }
            viewModel.setFilters(filters)
            viewModel.setPrices(price)
        }

    }

    override fun onItemsLoaded(ids: List<Long>) {
        itemsHolder.resetQuantities(ids)
    }

    override fun onItemChanged(item: Item) {
        itemsHolder.updateItem(item)
    }

    /**
     * The title argument wins over the string resource, even when it is an empty string.
     */
    override fun getTitle(context: Context): String {
        val titleArgs = arguments?.getString("arg_title")
        return titleArgs ?: getString(R.string.label_offers_specials)
    }

    companion object {}
}
