/*
 * Shows seasonal items as a paged two-column grid, with a banner, sort and filter controls and a
 * status section, all joined in one ConcatAdapter. Each section is a lazy value built by
 * SeasonalSectionProvider or ComponentFactory from a numeric kind, and is created the first time
 * it is read. The base class reads several of these sections as flows through the overrides.
 * onViewCreated subscribes to controller events and paging load states, builds the grid, and
 * starts jobs that collect the view model's flows. It then emits the special code from the
 * arguments and registers listeners for sort and filter results. viewModelFactory must be assigned
 * before the view model is first read.
 */
package app.filter

import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.section.SectionUtils
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import app.ui.search.ComponentFactory
import app.ui.search.ViewBindingFactory
import com.cyroren.pz.R
import app.binding2.RecyclerOnlyBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Each Flow override reads one lazy section, which creates it on the first call and reuses it
 * afterwards, and casts it to Flow.
 */
class SeasonalDetailFragment : BaseItemsSection() {

    override fun itemClicks(): Flow<*> {
        return sortSection.value as Flow<*>
    }

    override fun maxAvailabilityErrors(): Flow<*> {
        return errorSection.value as Flow<*>
    }

    override fun snackbarMessages(): Flow<*> {
        return filterSection.value as Flow<*>
    }

    override fun expirationTooltips(): Flow<*> {
        return emptyStateSection.value as Flow<*>
    }

    override fun pageState(): Flow<*> {
        return loadingSection.value as Flow<*>
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_seasonal_detail
    }

    override fun activityRequests(): Flow<*> {
        return this.titleSection.value as Flow<*>
    }

    /**
     * Notices come directly from the list controller rather than from one of the lazy sections.
     */
    override fun notifyRequests(): Flow<*> = listController.getNoticeEvents()

    override fun itemsUpdates(): Flow<*> {
        return footerSection.value as Flow<*>
    }

    override fun getTitle(context: Context): String {
        return getString(R.string.title_seasonal)
    }

    /**
     * The viewModels delegate below calls this factory only when the view model is first read, so
     * it must be assigned before then; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun sectionViewModel(): ItemsViewModel {
        return viewModel
    }

    /**
     * Loaded ids are passed to the list controller, which clears the quantities it holds for them.
     */
    override fun onItemsLoaded(ids: List<Long>) {
        this.listController.clearQuantities(ids)
    }

    override fun onItemChanged(item: Item) {
        this.listController.updateItem(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed; each SeasonalEventAction gets its own index, 0 to 3, for its source.
        this.statusController.secondaryEvent.asSharedFlow().onEach(SeasonalEventAction(this, null, 0)).launchIn(this.viewLifecycleOwner.lifecycleScope)
        this.statusController.primaryEvent.asSharedFlow().onEach(SeasonalEventAction(this, null, 1)).launchIn(this.viewLifecycleOwner.lifecycleScope)
        this.pageController.sortClickFlow.onEach(SeasonalEventAction(this, null, 2)).launchIn(this.viewLifecycleOwner.lifecycleScope)
        this.pageController.filterClickFlow.onEach(SeasonalEventAction(this, null, 3)).launchIn(this.viewLifecycleOwner.lifecycleScope)
        // flowWithLifecycle stops collecting when the view drops below RESUMED and restarts on
        // resume, so load states are handled only while the screen is resumed.
        this.listController.loadStateFlow.flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { loadStates ->
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    this@SeasonalDetailFragment.statusController.showEmpty()
                }
                is LoadState.NotLoading -> {
                    // The list is truly empty only when no more pages can be appended and the
                    // differ holds zero items. In that case, with two active facets the reset
                    // prompt is shown; with null or no filters the status is not shown here.
                    if (loadStates.append.endOfPaginationReached && this@SeasonalDetailFragment.listController.differ.itemCount == 0) {
                        val filters = this@SeasonalDetailFragment.sectionViewModel().filtersState.value as Collection<*>?
                        if (!(filters == null) && !filters.isEmpty()) {
                            val status = this@SeasonalDetailFragment.statusController
                            val text = this@SeasonalDetailFragment.getString(R.string.text_empty_by_filters)
                            val buttonText = this@SeasonalDetailFragment.getString(R.string.button_reset_by_filters)
                            status.showText()
                            status.text = text
                            status.buttonText = buttonText
                            status.setShown(true, true)
                        }
                        // The page controller is passed its own current visibility, so it keeps
                        // whatever state it already had.
                        this@SeasonalDetailFragment.pageController.setShown(this@SeasonalDetailFragment.pageController.isShown(), false)
                    } else {
                        // Items exist or more pages may still come, so the status is hidden and
                        // the page controller is shown.
                        this@SeasonalDetailFragment.statusController.hide()
                        this@SeasonalDetailFragment.pageController.setShown(true, false)
                    }
                }
                is LoadState.Error -> {
                    // This branch has already matched LoadState.Error, so the cast holds; the
                    // error is turned into readable text with the context.
                    val error = (loadStates.refresh as LoadState.Error).error
                    this@SeasonalDetailFragment.statusController.showMessage(UiUtils.getErrorDescription(error, this@SeasonalDetailFragment.requireContext()))
                }
            }
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)
        (this.itemsSection.value as SeasonalDetailAdapter).clickHandler.onEach { data ->
            UiUtils.showEridPopup(this@SeasonalDetailFragment.requireContext(), this@SeasonalDetailFragment.viewLifecycleOwner, data)
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)
        val recyclerView = this.viewBinding.recyclerView
        // There are two spans. SeasonalSpanSizeLookup gives list items one span each and every
        // other section both.
        val layoutManager = GridLayoutManager(this.requireContext(), 2)
        layoutManager.spanSizeLookup = SeasonalSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager
        // The spacing is 10 dp converted to pixels, and the column count of 2 matches the layout
        // manager.
        recyclerView.addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 2))
        val adapter = ConcatAdapter()
        // Sections appear in the order passed: dummy, banner, page controller, item list, status.
        SectionUtils.addSections(adapter, DummyAdapter(false), this.itemsSection.value as SeasonalDetailAdapter, this.pageController, this.listController, this.statusController)
        recyclerView.adapter = adapter
        // Each job collects one view model flow, bound to the view lifecycle owner.
        this.viewLifecycleOwner.lifecycleScope.launch(block = ResourceFlowJob(this.sectionViewModel().specials, this.viewLifecycleOwner, null, this))
        this.viewLifecycleOwner.lifecycleScope.launch(block = PagingFlowJob(this.sectionViewModel().filteredItems, this.viewLifecycleOwner, null, this))
        this.viewLifecycleOwner.lifecycleScope.launch(block = LifecycleFlowJob(this.sectionViewModel().retryState, this.viewLifecycleOwner, null))
        this.viewLifecycleOwner.lifecycleScope.launch(block = SortFlowJob(this.sectionViewModel().sortState, this.viewLifecycleOwner, null, this))
        this.viewLifecycleOwner.lifecycleScope.launch(block = ToggleFlowJob(this.sectionViewModel().showPrices, this.viewLifecycleOwner, null, this))
        // Arguments are optional. The specials trigger fires only when an "arg_code" string is
        // present.
        val args = this.arguments
        if (args != null) {
            val specialId = args.getString("arg_code")
            if (specialId != null) {
                this.sectionViewModel().specialsTrigger.tryEmit(specialId)
            }
        }
        // Each result key is handled by a companion function that receives this fragment.
        setFragmentResultListener("request_key_sort") { requestKey, bundle -> onSortResult(this@SeasonalDetailFragment, requestKey, bundle) }
        setFragmentResultListener("request_key_filter") { requestKey, bundle -> onFilterResult(this@SeasonalDetailFragment, requestKey, bundle) }
    }

    val viewBinding: RecyclerOnlyBinding by viewBinding(ViewBindingFactory(1, 27) as (SeasonalDetailFragment) -> RecyclerOnlyBinding)

    /**
     * Created on first access using viewModelFactory and scoped to this fragment.
     */
    private val viewModel: ItemsViewModel by viewModels { viewModelFactory }

    /**
     * The sections are held as Lazy<Any?> and cast to their concrete type where they are read.
     */
    private val titleSection: Lazy<Any?>

    private val emptyStateSection: Lazy<Any?>

    private val footerSection: Lazy<Any?>

    private val loadingSection: Lazy<Any?>

    private val errorSection: Lazy<Any?>

    private val filterSection: Lazy<Any?>

    private val sortSection: Lazy<Any?>

    private val statusSection: Lazy<Any?>

    private val itemsSection: Lazy<Any?>

    private val pageControllerLazy: Lazy<Any?>

    /**
     * The getter casts on every access; the lazy creates the component only once.
     */
    val pageController: FilterAdapter
        get() = pageControllerLazy.value as FilterAdapter

    private val listControllerLazy: Lazy<Any?>

    val listController: ItemListAdapter
        get() = listControllerLazy.value as ItemListAdapter

    /** The seasonal banner at the top of the list (FilterStateCollector kind 0 sets its Seasonal). */
    val seasonalAdapter: SeasonalDetailAdapter
        get() = itemsSection.value as SeasonalDetailAdapter

    val statusController: StateSection
        get() = statusSection.value as StateSection

    /**
     * Only the providers are set up here; no section or component exists until its lazy value is
     * first read.
     */
    init {
        titleSection = lazy(SeasonalSectionProvider(this, 5))
        emptyStateSection = lazy(SeasonalSectionProvider(this, 6))
        footerSection = lazy(SeasonalSectionProvider(this, 7))
        loadingSection = lazy(SeasonalSectionProvider(this, 8))
        errorSection = lazy(SeasonalSectionProvider(this, 9))
        filterSection = lazy(SeasonalSectionProvider(this, 0))
        sortSection = lazy(SeasonalSectionProvider(this, 1))
        statusSection = lazy(SeasonalSectionProvider(this, 2))
        itemsSection = lazy(SeasonalSectionProvider(this, 3))
        pageControllerLazy = lazy(ComponentFactory(12))
        listControllerLazy = lazy(ComponentFactory(13))
    }

    companion object {

        private fun onSortResult(fragment: SeasonalDetailFragment, requestKey: String, bundle: Bundle) {
            // From Android 13 the typed getParcelable is used, and before that the untyped one. A
            // missing or null sort leaves the current sort unchanged.
            val sort: ItemsSort? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key_sort", ItemsSort::class.java) else bundle.getParcelable("result_key_sort")
            if (sort != null) {
                fragment.sectionViewModel().setSort(sort)
            }
        }

        private fun onFilterResult(fragment: SeasonalDetailFragment, requestKey: String, bundle: Bundle) {
            val filters: ArrayList<FilterFacet>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java) else bundle.getParcelableArrayList("result_key_filter")
            val prices: ItemsPrice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key_prices", ItemsPrice::class.java) else bundle.getParcelable("result_key_prices")
            // Filters and prices are passed on as read, including null when their key is absent
            // from the bundle.
            fragment.sectionViewModel().setFilters(filters)
            fragment.sectionViewModel().setPrices(prices)
        }
    }
}
