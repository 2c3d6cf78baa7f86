/*
 * Shows one special offer over a two-column grid. A ConcatAdapter stacks a spacer row, the header,
 * the sort/filter bar, the paged items and a state row. onViewCreated sends clicks and load states
 * to SortFilterTask and LoadStateHandler, building a new task for each event. It collects the view
 * model's items, special, filters, meta and sort flows while the view is STARTED. Sort and filter
 * dialogs answer through fragment results, which this class passes back to the view model's
 * setters.
 */
package app.binding

import app.ui.cart.BaseItemsSection
import app.ui.cart.ItemListAdapter
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentSpecialDetailsBinding
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.section.SectionUtils
import app.section.EmptyStateBuilder
import app.section.StateSection
import androidx.paging.PagingData
import app.ui.ContextUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Details of one special offer with its sortable and filterable grid of items. */
class SpecialDetailsFragment : BaseItemsSection() {
    /**
     * Must be assigned before viewModel is first read, since the viewModels delegate calls this
     * lambda lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Binds to the fragment's existing view, so it may be read only while that view exists.
     */
    val binding: FragmentSpecialDetailsBinding by viewBinding { FragmentSpecialDetailsBinding.bind(it.requireView()) }

    /**
     * Each lazy wraps one adapter event stream once, so every call of the matching override
     * returns the same read-only flow object.
     */
    private val sortsLazy = lazy { getItemsAdapter().getOtherEvents().asSharedFlow() }
    private val filterHeaderLazy = lazy { getItemsAdapter().loadStateFlow }
    private val filterFooterLazy = lazy { getItemsAdapter().getLimitEvents().asSharedFlow() }
    private val loadingLazy = lazy { getItemsAdapter().getQuantityChangeEvents().asSharedFlow() }
    private val errorLazy = lazy { getItemsAdapter().getFavoriteEvents().asSharedFlow() }
    private val emptyLazy = lazy { getItemsAdapter().recipeEvents().asSharedFlow() }
    private val priceLazy = lazy { getItemsAdapter().expirationEvents().asSharedFlow() }
    val adapterLazy = lazy { SpecialHeaderSection() }
    /**
     * One adapter for the fragment's life: the grid, the handlers and SpecialSpanSizeLookup all
     * use it, and the lookup matches it by identity.
     */
    private val itemsAdapterLazy = lazy { ItemListAdapter("SpecialDetail") }
    private val stateHelperLazy = lazy { SortFilterSection() }
    /**
     * The state row starts with the loading, empty and retry strings. Its button event is wired to
     * SortFilterTask case 0, so pressing it clears filters and prices.
     */
    private val stateViewLazy = lazy { StateSection(EmptyStateBuilder().apply { loadingText = getString(R.string.message_progres_items); text = getString(R.string.label_empty); title = getString(R.string.label_empty); buttonText = getString(R.string.button_retry); retryEnabled = true }) }

    /**
     * Scoped to this fragment and built by viewModelFactory.
     */
    val viewModel: SpecialsViewModel by viewModels { viewModelFactory }

    override fun expirationTooltips(): Flow<*> = this.priceLazy.value

    override fun activityRequests(): Flow<*> = this.errorLazy.value

    /**
     * Not cached in a lazy, so each call returns whatever getNoticeEvents gives.
     */
    override fun notifyRequests(): Flow<*> = getItemsAdapter().getNoticeEvents()

    override fun snackbarMessages(): Flow<*> = this.emptyLazy.value

    override fun pageState(): Flow<*> = this.filterHeaderLazy.value

    override fun itemsUpdates(): Flow<*> = this.loadingLazy.value

    public override fun onItemChanged(item: Item) {
        this.getItemsAdapter().updateItem(item)
    }

    public override fun onItemsLoaded(ids: List<Long>) {
        this.getItemsAdapter().clearQuantities(ids)
    }

    public fun getItemsAdapter(): ItemListAdapter = this.itemsAdapterLazy.value

    public fun getStateHelper(): SortFilterSection = this.stateHelperLazy.value

    public fun getStateView(): StateSection = this.stateViewLazy.value

    override fun sectionViewModel(): SpecialsViewModel = this.viewModel

    override fun getLayoutId(): Int =
        R.layout.fragment_special_details

    override fun onResume() {
        super.onResume()
        // Logs the screen event once per resume.
        AnUtils.logFirebaseEvent("экран_ДеталиАкции")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.getStateView().primaryEvent.asSharedFlow()
            .onEach { SortFilterTask(0, this).run() }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
        this.getStateHelper().sortClicks
            .onEach { SortFilterTask(1, this).run() }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
        this.getStateHelper().filterClicks
            .onEach { SortFilterTask(2, this).run() }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
        // Load states are handled only while the view is RESUMED; states emitted below that are
        // not handled.
        this.getItemsAdapter().loadStateFlow
            .flowWithLifecycle(this.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { LoadStateHandler(0, it, this).run() }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
        // Header clicks go to LoadStateHandler case 1, which shows the Erid popup.
        this.adapterLazy.value.clickFlow
            .onEach { LoadStateHandler(1, it, this).run() }
            .launchIn(this.viewLifecycleOwner.lifecycleScope)
        val recyclerView = this.binding.recyclerView
        val layoutManager = GridLayoutManager(this.requireContext(), 2)
        // Item rows take 1 of the 2 spans and every other section takes both.
        layoutManager.spanSizeLookup = SpecialSpanSizeLookup(this)
        recyclerView.layoutManager = layoutManager
        // 10 dp of spacing, converted to pixels, across 2 columns.
        recyclerView.addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(10), 2))
        val concatAdapter = ConcatAdapter()
        // The order here is the order on screen, top to bottom.
        SectionUtils.addSections(concatAdapter, DummyAdapter(false), this.adapterLazy.value, this.getStateHelper(), this.getItemsAdapter(), this.getStateView())
        recyclerView.adapter = concatAdapter

        val pagingData = this.sectionViewModel().items
        val pagingOwner = this.viewLifecycleOwner
        pagingOwner.lifecycleScope.launch {
            pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a running submitData when newer paging data arrives. A
                // null value is replaced by empty data, so the grid is cleared.
                pagingData.collectLatest { getItemsAdapter().differ.submitData((it ?: PagingData.empty<Any>()) as PagingData<Any>) }
            }
        }
        val specialState = this.sectionViewModel().specialResource
        val specialOwner = this.viewLifecycleOwner
        specialOwner.lifecycleScope.launch {
            specialOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                specialState.collect(FragmentStateCollector(this@SpecialDetailsFragment, 0))
            }
        }
        val filtersState = this.sectionViewModel().filtersState
        val filtersOwner = this.viewLifecycleOwner
        filtersOwner.lifecycleScope.launch {
            filtersOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The bar reflects each filters value.
                filtersState.collect { getStateHelper().setFilters(it) }
            }
        }
        val metaState = this.sectionViewModel().meta
        val metaOwner = this.viewLifecycleOwner
        metaOwner.lifecycleScope.launch {
            metaOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Values are collected without being handled; only the subscription is kept while
                // STARTED, while SortFilterTask reads meta.value directly.
                metaState.collect()
            }
        }
        val sortState = this.sectionViewModel().sortState
        val sortOwner = this.viewLifecycleOwner
        sortOwner.lifecycleScope.launch {
            sortOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sortState.collect { getStateHelper().setSort(it) }
            }
        }

        // Runs after the collectors are launched. getLong gives 0 when the argument is absent.
        // newSpecialFragment sets only the id, so a missing code is sent as "".
        this.sectionViewModel().specialIds.tryEmit(this.requireArguments().getLong("args_special_id"))
        val specialCode = this.requireArguments().getString("args_special_code")
        this.sectionViewModel().specialCodes.tryEmit(specialCode ?: "")
        // The keys match the sort dialog's result; "request_key_sort" is also the tag
        // SortFilterTask shows that dialog under.
        this.setFragmentResultListener("request_key_sort") { _, bundle -> onSortResult(this, bundle) }
        this.setFragmentResultListener("request_key_filter") { _, bundle -> onFilterResult(this, bundle) }
    }

    public override fun getTitle(context: Context): String = context.getString(R.string.title_specials)

    /**
     * Serves the adapter's getOtherEvents stream, and maxAvailabilityErrors below serves
     * getLimitEvents.
     */
    override fun itemClicks(): Flow<*> = this.sortsLazy.value

    override fun maxAvailabilityErrors(): Flow<*> = this.filterFooterLazy.value

    companion object {
        /** The details screen of the special with this id (read back as "args_special_id"). */
        fun newSpecialFragment(specialId: Long): SpecialDetailsFragment =
            SpecialDetailsFragment().apply { arguments = bundleOf("args_special_id" to specialId) }

        private fun onSortResult(specialDetailsConstructor: SpecialDetailsFragment, bundle: Bundle) {
            // From API 33 the typed getParcelable is used, otherwise the untyped call. A missing
            // result leaves the current sort unchanged.
            val sort = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key_sort", ItemsSort::class.java) else bundle.getParcelable<ItemsSort>("result_key_sort")
            if (sort != null) {
                specialDetailsConstructor.sectionViewModel().setSort(sort)
            }
        }

        private fun onFilterResult(specialDetailsConstructor: SpecialDetailsFragment, bundle: Bundle) {
            // Unlike the sort result, null filters or null prices are passed to the view model as
            // they are.
            val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelableArrayList("result_key_filter", FilterFacet::class.java) else bundle.getParcelableArrayList<FilterFacet>("result_key_filter")
            val prices = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key_prices", ItemsPrice::class.java) else bundle.getParcelable<ItemsPrice>("result_key_prices")
            specialDetailsConstructor.sectionViewModel().setFilters(filters)
            specialDetailsConstructor.sectionViewModel().setPrices(prices)
        }
    }
}
