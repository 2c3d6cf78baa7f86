/*
 * Shows the analogues of one item in a two-column grid and connects its views to a fragment-scoped
 * ItemsViewModel. The flows that the BaseItemsSection hooks ask for are built lazily, each by
 * AnalogsValueProducer with its own index, and kept for the fragment's life. onViewCreated lays
 * out the grid, joins the adapter sections and starts every collection in the view lifecycle
 * scope, so each one ends with the view. It also sets selectedId from the arguments and listens
 * for sort and filter results. The companion's onSortResult and onFilterResult pass result bundles
 * into the view model's setters.
 */
package app.analogs

import androidx.core.os.bundleOf
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.home2.DummyAdapter
import app.items.DependencyFactory
import app.decoration.GridSpacingDecoration
import app.loadstate.LoadStateAction
import app.section.SectionUtils
import app.section.StateSection
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.ContextUtils
import app.ui.UiUtils.Companion.clicksFlow
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import com.cyroren.pz.databinding.FragmentAnalogsBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AnalogsFragment : BaseItemsSection() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: FragmentAnalogsBinding by viewBinding(FragmentAnalogsBinding::bind)
    /**
     * Binds the sort and filter rows from the same root view as viewBinding, so those views must
     * be inside fragment_analogs, and it can only be used while that view exists.
     */
    val filterViewBinding: FilterSearchLayoutBinding by viewBinding { FilterSearchLayoutBinding.bind(viewBinding.root) }

    // View model scoped to this fragment, created with the injected factory
    private val viewModelVar: Lazy<ItemsViewModel> = run {
        val factoryProducer = AnalogsValueProducer(this, 1) as () -> ViewModelProvider.Factory
        val ownerProducer = { this }
        // The owner is the fragment itself, resolved once without locking. The store lambda and
        // the extras provider share it, so both see the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Nothing is built here. The view model is created, or fetched from the fragment's store,
        // on the first sectionViewModel() call, which has to come after the fragment is attached.
        createViewModelLazy(
            ItemsViewModel::class,
            { owner.value.viewModelStore },
            ViewModelExtrasProvider(owner),
            factoryProducer
        )
    }

    /**
     * Each of these lazies runs its producer once, on first access, and keeps the result. The
     * index passed to AnalogsValueProducer is the only thing that differs between them.
     */
    private val expirationTooltipsLazy = lazy(AnalogsValueProducer(this, 2))
    private val itemClicksLazy = lazy(AnalogsValueProducer(this, 3))
    private val itemsUpdatesLazy = lazy(AnalogsValueProducer(this, 4))
    private val activityRequestsLazy = lazy(AnalogsValueProducer(this, 5))
    private val maxAvailabilityErrorsLazy = lazy(AnalogsValueProducer(this, 6))
    private val pageStateLazy = lazy(AnalogsValueProducer(this, 7))
    private val snackbarMessagesLazy = lazy(AnalogsValueProducer(this, 8))
    private val bindingVar = lazy(AnalogsValueProducer(this, 0))
    private val actionsVar = lazy(DependencyFactory(12))

    override fun snackbarMessages(): Flow<*> {
        // The getters cast the cached value to Flow<*>, so a producer that returns anything else
        // fails here with ClassCastException.
        return snackbarMessagesLazy.value as Flow<*>
    }

    override fun maxAvailabilityErrors(): Flow<*> {
        return maxAvailabilityErrorsLazy.value as Flow<*>
    }

    override fun pageState(): Flow<*> {
        return pageStateLazy.value as Flow<*>
    }

    override fun itemClicks(): Flow<*> {
        return itemClicksLazy.value as Flow<*>
    }

    override fun activityRequests(): Flow<*> {
        return activityRequestsLazy.value as Flow<*>
    }

    override fun notifyRequests(): Flow<*> = getActions().getNoticeEvents()

    override fun onItemChanged(item: Item) {
        getActions().updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        getActions().clearQuantities(ids)
    }

    fun getActions(): ItemListAdapter {
        return actionsVar.value as ItemListAdapter
    }

    fun getBinding(): StateSection {
        return bindingVar.value as StateSection
    }

    override fun sectionViewModel(): ItemsViewModel {
        return viewModelVar.value
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_analogs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        AnUtils.trackScreen("экран_Аналоги")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view lifecycle scope, so the job stops at onDestroyView and a new one
        // starts if the view is created again.
        getBinding().secondaryEvent.asSharedFlow()
            .onEach(AnalogsFlowActions(this, null, 0))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val binding = viewBinding
        val recyclerView = binding.recyclerView
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        gridLayoutManager.setSpanSizeLookup(AnalogsSpanSizeLookup(this))
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 2))

        val defaultItemAnimator = DefaultItemAnimator()
        recyclerView.setItemAnimator(defaultItemAnimator)

        val concatAdapter = ConcatAdapter()
        // SectionUtils fills the ConcatAdapter from the dummy adapter, the item adapter and the
        // state section before the adapter is set on the list.
        SectionUtils.addSections(concatAdapter, DummyAdapter(false), getActions(), getBinding())
        recyclerView.setAdapter(concatAdapter)

        val filterBinding = filterViewBinding
        filterBinding.sortLayout.clicksFlow()
            .onEach(AnalogsFlowActions(this, null, 1))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        filterBinding.filterLayout.clicksFlow()
            .onEach(AnalogsFlowActions(this, null, 2))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Load states are handled only while the view is at least RESUMED. flowWithLifecycle stops
        // collecting below that state and starts again on resume.
        getActions().loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(LoadStateAction(this, null, 28))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val pagedItems = sectionViewModel().pagedItems
        val pagedItemsOwner = viewLifecycleOwner
        // Each of the four view model streams gets its own coroutine in the view lifecycle scope,
        // and its observer is given the view lifecycle owner.
        pagedItemsOwner.lifecycleScope.launch(block = PagedItemsObserver(pagedItems, pagedItemsOwner, null, this))

        val pagedResults = sectionViewModel().pagedItemsSearch
        val pagedResultsOwner = viewLifecycleOwner
        pagedResultsOwner.lifecycleScope.launch(block = PagedResultsObserver(pagedResults, pagedResultsOwner, null))

        val stateFlow = sectionViewModel().showPrices
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch(block = StateObserver(stateFlow, stateOwner, null, this))

        val sortFlow = sectionViewModel().sortState
        val sortOwner = viewLifecycleOwner
        sortOwner.lifecycleScope.launch(block = SortObserver(sortFlow, sortOwner, null, this))

        val arguments = getArguments()
        if (arguments != null) {
            // Bundle.getLong returns 0 when the key is absent, so arguments without item_id select
            // id 0. With no arguments, selectedId keeps its current value.
            val itemId = arguments.getLong("item_id")
            sectionViewModel().selectedId.value = itemId
        }

        // Registered with the parent fragment manager and tied to this fragment's lifecycle. A
        // result under the sort key reaches StringBundleFunction with index 0, and one under the
        // filter key with index 1.
        setFragmentResultListener("request_key_sort", StringBundleFunction(this, 0))
        setFragmentResultListener("request_key_filter", StringBundleFunction(this, 1))
    }

    override fun getTitle(context: Context): String {
        // The context argument is not used. The title comes from the fragment's own resources,
        // which needs the fragment to be attached.
        return getResources().getString(R.string.title_analogs)
    }

    override fun expirationTooltips(): Flow<*> {
        return expirationTooltipsLazy.value as Flow<*>
    }

    override fun itemsUpdates(): Flow<*> {
        return itemsUpdatesLazy.value as Flow<*>
    }

    companion object {
        /** The analogues list of this item (read back as "item_id"). */
        @JvmStatic
        fun newInstance(itemId: Long): AnalogsFragment = AnalogsFragment().apply { arguments = bundleOf("item_id" to itemId) }

        @JvmStatic
        fun onFilterResult(fragment: AnalogsFragment, key: String, bundle: Bundle) {
            // From API 33 the typed getters are used, and on older versions the untyped ones.
            // Either way a missing key gives null, which is passed to setFilters and setPrices
            // unchanged.
            val sdkInt = Build.VERSION.SDK_INT
            val list = if (sdkInt >= 33) {
                bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java)
            } else {
                bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            }
            val price = if (sdkInt >= 33) {
                bundle.getParcelable("result_key_prices", ItemsPrice::class.java)
            } else {
                bundle.getParcelable<ItemsPrice>("result_key_prices")
            }
            fragment.sectionViewModel().setFilters(list)
            fragment.sectionViewModel().setPrices(price)
        }

        @JvmStatic
        fun onSortResult(fragment: AnalogsFragment, key: String, bundle: Bundle) {
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_key_sort", ItemsSort::class.java)
            } else {
                bundle.getParcelable<ItemsSort>("result_key_sort")
            }
            // A missing sort is ignored, so the current sort stays.
            if (sort != null) {
                fragment.sectionViewModel().setSort(sort)
            }
        }
    }
}
