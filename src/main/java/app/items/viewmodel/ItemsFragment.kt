/*
 * Shows a searchable two-column grid of items whose selection comes from the fragment arguments
 * and from the sort and filter screens. onViewCreated wires the binding's buttons and text field
 * to click flows and builds the RecyclerView from the item list adapter and a paging state
 * section. It then starts collectors for four ItemsViewModel flows and copies argument values into
 * the view model's mutable state. Sort and filter results come back through fragment result
 * listeners and reach the view model through setSort, setFilters and setPrices. Several base-class
 * hooks each read one lazily created flow, so the supplier behind a lazy runs on the first call of
 * its hook.
 */
package app.items.viewmodel

import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.UiUtils.Companion.clicksFlow
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.articledetail.ActionCoroutine
import app.articledetail.ProviderFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout3.ViewBindingFactory
import app.decoration.GridSpacingDecoration
import app.checkout.BindingAction as BindingFlowAction
import app.checkout.SwitchFlow
import app.home2.DummyAdapter
import app.ordering.status.MultiActionCoroutine
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.section.SectionUtils
import app.section.StateSection
import app.storage.FlowUtils
import app.ui.textChanges
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FilterSearchLayoutBinding
import app.binding2.SearchListBinding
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

class ItemsFragment : BaseItemsSection() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var itemsType = 0
    /**
     * Like any fragment view binding delegate, this may be read only while the fragment's view
     * exists; onViewCreated is the first place it is used.
     */
    private val viewBinding: SearchListBinding by viewBinding(ViewBindingFactory(1, 10) as (ItemsFragment) -> SearchListBinding)
    val filterViewBinding: FilterSearchLayoutBinding by viewBinding(FilterBindingLambda(this, 0))
    /**
     * The view model is created on first access, scoped to this fragment's ViewModelStore, with
     * the factory from FragmentValueSupplier.
     */
    private val viewModel: ItemsViewModel by run {
        val factoryProducer = FragmentValueSupplier(this, 9)
        val ownerProducer = { this }
        // NONE skips locking, which holds as long as the owner is first resolved from a single
        // thread; the store lambda and ViewModelExtrasLambda share this lazy, so both read the
        // same owner, this fragment.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            ItemsViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelExtrasLambda(ownerLazy),
            factoryProducer as () -> ViewModelProvider.Factory
        )
    }
    /**
     * Nothing is created until the first value access; the paging adapter is first read in
     * onViewCreated when the ConcatAdapter is built.
     */
    private val pagingAdapter = lazy(FragmentValueSupplier(this, 10))
    private val itemsPresenter = lazy(ProviderFactory(23))
    /**
     * The hooks below cast these values to Flow<*>, so a supplier that returns anything else fails
     * with ClassCastException on the first call of that hook.
     */
    private val headerFlowLazy = lazy(FragmentValueSupplier(this, 0))
    private val brandFlowLazy = lazy(FragmentValueSupplier(this, 1))
    private val facetFlowLazy = lazy(FragmentValueSupplier(this, 2))
    private val priceFlowLazy = lazy(FragmentValueSupplier(this, 3))
    private val sortFlowLazy = lazy(FragmentValueSupplier(this, 4))
    private val pricesFlowLazy = lazy(FragmentValueSupplier(this, 5))
    private val catalogFlowLazy = lazy(FragmentValueSupplier(this, 6))
    private val itemsFlowLazy = lazy(FragmentValueSupplier(this, 7))
    /**
     * Launchers are registered while the fragment is constructed because registerForActivityResult
     * throws IllegalStateException once the fragment has reached CREATED; each launcher hands
     * ActivityResultHandler the fragment and its own index from 0 to 3.
     */
    val sortLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )
    val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )
    val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2)
    )
    val pricesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 3)
    )
    /**
     * Read once in onViewCreated and cast to Boolean to show or hide the mic button.
     */
    private val showHeaderLazy = lazy(FragmentValueSupplier(this, 8))

    /**
     * Because the lazy caches its value, repeated calls by the base class get the same flow
     * instance rather than a new one.
     */
    override fun expirationTooltips(): Flow<*> {
        return catalogFlowLazy.value as Flow<*>
    }

    override fun activityRequests(): Flow<*> {
        return sortFlowLazy.value as Flow<*>
    }

    /**
     * Unlike the other hooks, this asks the adapter for its notice events on every call instead of
     * caching a flow here.
     */
    override fun notifyRequests(): Flow<*> = getItemsPresenter().getNoticeEvents()

    override fun snackbarMessages(): Flow<*> {
        return pricesFlowLazy.value as Flow<*>
    }

    override fun pageState(): Flow<*> {
        return brandFlowLazy.value as Flow<*>
    }

    override fun itemsUpdates(): Flow<*> {
        return priceFlowLazy.value as Flow<*>
    }

    override fun sectionViewModel(): ItemsViewModel {
        return viewModel
    }

    override fun onItemChanged(item: Item) {
        getItemsPresenter().updateItem(item)
    }

    override fun onItemsLoaded(ids: List<Long>) {
        getItemsPresenter().clearQuantities(ids)
    }

    /**
     * The cast assumes the ProviderFactory supplier returns an ItemListAdapter; any other type
     * throws ClassCastException on first use.
     */
    fun getItemsPresenter(): ItemListAdapter {
        return itemsPresenter.value as ItemListAdapter
    }

    fun getPagingAdapter(): StateSection {
        return pagingAdapter.value as StateSection
    }

    fun getBinding(): SearchListBinding {
        return viewBinding
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on a fresh start; after recreation itemsType keeps its default
        // 0, so the isRefreshing branch in onViewCreated does not run again.
        if (savedInstanceState == null) {
            val args = arguments
            if (args != null) {
                itemsType = args.getInt("args_type")
                args.getLong("arg_group_id")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including each return from a launched screen.
        AnUtils.logFirebaseEvent("экран_СписокТоваров")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        val micIcon = binding.mic
        val recyclerView = binding.recyclerView
        // A true value shows the mic; false sets it to GONE, so it takes no space in the layout.
        micIcon.visibility = if (showHeaderLazy.value as Boolean) View.VISIBLE else View.GONE
        // flowWithLifecycle collects mic clicks only while the view is at least RESUMED, whereas
        // the scan, favorite and help clicks run for the whole view lifetime; every launchIn here
        // uses the view lifecycle scope and is cancelled when the view is destroyed.
        micIcon.clicksFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { MenuActionCoroutine(0, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.scan.clicksFlow()
            .onEach { MenuActionCoroutine(1, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The clear button starts hidden, but its clicks are still collected through SwitchFlow.
        binding.clear.visibility = View.GONE
        SwitchFlow(binding.clear.clicksFlow(), MultiActionCoroutine(binding, null, 9), 3)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.favorite.clicksFlow()
            .onEach { MenuActionCoroutine(2, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.searchLayout.visibility = View.VISIBLE
        binding.search.textChanges()
            .onEach(BindingFlowAction(6, null, binding, this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.help.clicksFlow()
            .onEach { MenuActionCoroutine(3, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.checkBox.setOnCheckedChangeListener(com.google.android.material.chip.a_2(this, 4))
        // Each row has two spans; ItemSpanSizeLookup decides how many spans a position takes, and
        // the decoration spaces the same two columns by 10 dp converted to pixels.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).also { it.setSpanSizeLookup(ItemSpanSizeLookup(this)) }
        recyclerView.addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 2))
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The grid's adapter combines DummyAdapter, the item list and the paging state section;
        // reading getItemsPresenter and getPagingAdapter here creates them if nothing did earlier.
        recyclerView.adapter = ConcatAdapter().also { cs ->
            SectionUtils.addSections(cs, DummyAdapter(false), getItemsPresenter(), getPagingAdapter())
        }
        val filterBinding = filterViewBinding
        filterBinding.sortButton.clicksFlow()
            .onEach { MenuActionCoroutine(4, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        filterBinding.filterButton.clicksFlow()
            .onEach { MenuActionCoroutine(5, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The paging section's secondaryEvent is exposed as a read-only SharedFlow and collected
        // for the whole view lifetime.
        getPagingAdapter().secondaryEvent.asSharedFlow()
            .onEach { MenuActionCoroutine(6, this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Load states from the adapter's differ reach ActionCoroutine only while the view is
        // RESUMED.
        getItemsPresenter().differ.loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(ActionCoroutine(this, null, 6) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Each of the four view model flows is collected in a coroutine of the view lifecycle
        // scope, which ends with the view; these collectors are launched before the argument
        // values below are written.
        val itemsState = sectionViewModel().filteredItems
        val itemsStateOwner = viewLifecycleOwner
        itemsStateOwner.lifecycleScope.launch { StateFlowCollector(itemsState as Flow<Any>, itemsStateOwner, this@ItemsFragment) }
        val filteredItems = sectionViewModel().metaState
        val filteredItemsOwner = viewLifecycleOwner
        filteredItemsOwner.lifecycleScope.launch { LifecycleFlowCollector(filteredItems as Flow<Any>, filteredItemsOwner) }
        val itemEvents = sectionViewModel().showPrices
        val itemEventsOwner = viewLifecycleOwner
        itemEventsOwner.lifecycleScope.launch { FilterFlowCollector(itemEvents, itemEventsOwner, this@ItemsFragment) }
        val messageEvents = sectionViewModel().sortState
        val messageEventsOwner = viewLifecycleOwner
        messageEventsOwner.lifecycleScope.launch { SortFlowCollector(messageEvents, messageEventsOwner, this@ItemsFragment) }
        val args = arguments
        val list: ArrayList<FilterFacet>?
        if (args != null) {
            // On API 33 and above the typed getter is used and older releases use the untyped one;
            // both return null when the key is absent.
            val parcelableArray: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArray("arg_filters", FilterFacet::class.java)
            } else {
                args.getParcelableArray("arg_filters")
            }
            // A null array skips setFilters entirely, while an empty array still passes an empty
            // list on; for [facetA, another Parcelable, facetB] the list becomes [facetA, facetB].
            list = if (parcelableArray != null) {
                val facets = ArrayList<FilterFacet>()
                for (parcelable in parcelableArray) {
                    // entries of another type are skipped
                    val facet = parcelable as? FilterFacet
                    if (facet != null) {
                        facets.add(facet)
                    }
                }
                facets
            } else {
                null
            }
        } else {
            list = null
        }
        list?.let { sectionViewModel().setFilters(it) }
        val argStoreId = arguments
        if (argStoreId != null) {
            // getLong returns 0 when arg_group_id is absent, so any non-null bundle writes a store
            // id, 0 by default.
            val storeId = argStoreId.getLong("arg_group_id")
            sectionViewModel().selectedStoreId.value = storeId
        }
        val argBrandCode = arguments
        if (argBrandCode != null) {
            // A missing brand code leaves selectedItemId unchanged, since getString returns null.
            val brandCode = argBrandCode.getString("arg_brand_code")
            brandCode?.let {
                sectionViewModel().selectedItemId.value = it
            }
        }
        val argBrandId = arguments
        if (argBrandId != null) {
            // As with the store id, a missing arg_brand_id writes 0 into selectedCategory.
            val brandId = argBrandId.getLong("arg_brand_id")
            sectionViewModel().selectedCategory.value = brandId
        }
        val argGroupCode = arguments
        if (argGroupCode != null) {
            val groupCode = argGroupCode.getString("arg_group_code")
            groupCode?.let {
                sectionViewModel().searchQuery.value = it
            }
        }
        val argFunctionId = arguments
        if (argFunctionId != null) {
            // Defaults to -1 rather than 0 when arg_function_id is absent, and the value is
            // written to priceFilter either way.
            val functionId = argFunctionId.getLong("arg_function_id", -1L)
            sectionViewModel().priceFilter.value = functionId
        }
        // Only itemsType 1, read from args_type in onCreate, starts with isRefreshing set.
        if (itemsType == 1) {
            sectionViewModel().isRefreshing.value = true
        }
        // Results under these keys go to ResultListener once the fragment is at least STARTED;
        // indices 0 and 1 separate the sort and filter listeners.
        setFragmentResultListener("request_key_sort", ResultListener(this, 0))
        setFragmentResultListener("request_key_filter", ResultListener(this, 1))
    }

    /**
     * Prefers args_title from the arguments and falls back to the catalog label when either the
     * bundle or the title is missing.
     */
    override fun getTitle(context: Context): String {
        val argTitle = arguments
        if (argTitle != null) {
            val title = argTitle.getString("args_title")
            if (title != null) return title
        }
        return context.getString(R.string.label_catalog)
    }

    override fun itemClicks(): Flow<*> {
        return headerFlowLazy.value as Flow<*>
    }

    override fun maxAvailabilityErrors(): Flow<*> {
        return facetFlowLazy.value as Flow<*>
    }

    companion object {

        /**
         * The items screen of a selection, under the argument keys this fragment reads back: the
         * same bundle as FragmentFactory.newFilterFragment.
         */
        @JvmStatic
        fun newInstance(
            groupId: Long = -1,
            brandId: Long? = null,
            brandCode: String? = null,
            groupCode: String? = null,
            functionId: Long? = null,
            title: String? = null,
            filters: List<FilterFacet>? = null,
        ): ItemsFragment = app.binding.FragmentFactory.newFilterFragment(groupId, brandId, brandCode, groupCode, functionId, title, filters)

        /** Applies the filters and prices returned by the filter screen. */
        @JvmStatic
        fun onFilterResult(fragment: ItemsFragment, key: String, bundle: Bundle) {
            // API level 33 is TIRAMISU; from there on, both the filter list and the prices are
            // read with the typed getters.
            val i = Build.VERSION.SDK_INT
            val list = if (i >= 33) bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java) else bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            val price = if (i >= 33) bundle.getParcelable("result_key_prices", ItemsPrice::class.java) else bundle.getParcelable<ItemsPrice>("result_key_prices")
            // Both values are passed on as read, so a missing filter list or price reaches
            // setFilters or setPrices as null.
            fragment.sectionViewModel().setFilters(list)
            fragment.sectionViewModel().setPrices(price)
        }

        /** Applies the sort returned by the sort screen, if any. */
        @JvmStatic
        fun onSortResult(fragment: ItemsFragment, key: String, bundle: Bundle) {
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key_sort", ItemsSort::class.java) else bundle.getParcelable<ItemsSort>("result_key_sort")
            // A result without a sort leaves the current sort untouched.
            if (sort != null) {
                fragment.sectionViewModel().setSort(sort)
            }
        }
    }
}
