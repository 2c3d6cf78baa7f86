/*
 * Shows the notice items in a two-column grid and passes the list adapter's event streams to
 * BaseItemsSection through its Flow overrides. The adapter, the state row and each stream are
 * lazies set up in init, mostly through PelneTiaProvider kinds. Kinds 1–7 read the adapter, so
 * touching any of these streams builds the adapter first. onViewCreated sets up the grid and a
 * ConcatAdapter, collects the view model's state while started, and starts loading notices in
 * viewModelScope.
 */
package app.pelnetia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.checkout.SwitchFlow
import app.data2.NoticesLoader
import app.decoration.GridSpacingDecoration
import app.factory.ServiceProvider
import app.home2.DummyAdapter
import app.section.SectionUtils
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.binding.ViewBindingFactory
import app.ui.cart.BaseItemsSection
import app.ui.cart.NoticeListAdapter as ItemsAdapter
import app.ui.cart.StateCollector
import com.cyroren.pz.R
import databinding.EmptyRecyclerBinding as FragmentPelneTiaBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding

class PelneTiaFragment : BaseItemsSection() {

    override fun itemsUpdates(): Flow<*> {
        // cartFlow is PelneTiaProvider kind 2: the adapter's quantity-change events as a
        // SharedFlow.
        return cartFlow.value as Flow<*>
    }

    internal val viewBinding: FragmentPelneTiaBinding
            by viewBinding(ViewBindingFactory(1, 17) as (PelneTiaFragment) -> FragmentPelneTiaBinding)

    override fun pageState(): Flow<*> {
        // No page state is produced here, because the flow completes at once without emitting.
        return emptyFlow<Any>()
    }

    /**
     * PelneTiaProvider kind 0 returns this as the view model factory. Because it is lateinit,
     * reading the view model before it is assigned throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val viewModelLazy3: Lazy<PelneTiaViewModel>
    private val availableFlow: Lazy<*>

    override fun activityRequests(): Flow<*> {
        // failedFlow is kind 4: the adapter's favorite events, passed through UiUtils.asEventFlow.
        return failedFlow.value as Flow<*>
    }

    /**
     * loadingFlow is kind 5: the adapter's notice events.
     */
    override fun notifyRequests(): Flow<*> = loadingFlow.value as Flow<*>

    private val cartFlow: Lazy<*>
    private val pendingFlow: Lazy<*>

    override fun expirationTooltips(): Flow<*> {
        // retryFlow is kind 7: the adapter's expiration events.
        return retryFlow.value as Flow<*>
    }

    private val failedFlow: Lazy<*>
    private val loadingFlow: Lazy<*>
    private val emptyFlow: Lazy<*>

    override fun snackbarMessages(): Flow<*> {
        // This emptyFlow property is kind 6, the recipe events, and is not the kotlinx emptyFlow()
        // used in pageState.
        return emptyFlow.value as Flow<*>
    }

    private val retryFlow: Lazy<*>
    private val adapterLazy: Lazy<*>
    private val stateLazy: Lazy<*>

    /**
     * Every read returns the same lazy instance, which NoticeSpanSizeLookup relies on when it
     * compares wrapped adapters with ===.
     */
    val adapter: ItemsAdapter
        get() = adapterLazy.value as ItemsAdapter

    /** The state row under the list (StateCollector case 6 shows loading and errors on it). */
    val stateSection: StateSection
        get() = stateLazy.value as StateSection

    init {
        val factoryProducer = PelneTiaProvider(this, 0)
        // The fragment is its own ViewModelStoreOwner, and LazyThreadSafetyMode.NONE does no
        // locking.
        val ownerProducer = { this }
        val ownerLazy: Lazy<ViewModelStoreOwner> =
            lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The factory lambda reads viewModelProvider only when the view model is first requested,
        // not during construction.
        viewModelLazy3 = createViewModelLazy(
            PelneTiaViewModel::class,
            { ownerLazy.value.viewModelStore },
            ViewModelExtrasProvider(ownerLazy),
            { factoryProducer.invoke() as ViewModelProvider.Factory }
        )
        availableFlow = lazy(PelneTiaProvider(this, 1))
        cartFlow = lazy(PelneTiaProvider(this, 2))
        pendingFlow = lazy(PelneTiaProvider(this, 3))
        failedFlow = lazy(PelneTiaProvider(this, 4))
        loadingFlow = lazy(PelneTiaProvider(this, 5))
        emptyFlow = lazy(PelneTiaProvider(this, 6))
        retryFlow = lazy(PelneTiaProvider(this, 7))
        // The adapter comes from ServiceProvider(28) and is cast to ItemsAdapter on each read of
        // adapter.
        adapterLazy = lazy(ServiceProvider(28))
        // Kind 8 matches none of 0–7, so it takes the provider's else branch, which builds the
        // StateSection.
        stateLazy = lazy(PelneTiaProvider(this, 8))
    }

    override fun sectionViewModel(): PelneTiaViewModel {
        return viewModelLazy3.value
    }

    override fun onItemChanged(item: Item) {
        val f = adapter
        // Only the first item with a matching id is used, and the adapter's own Item is changed in
        // place. For example, with ids [5, 9] and an incoming item with id 9, the index is 1 and
        // only position 1 is notified.
        val index = f.items.indexOfFirst { (it as Item).id == item.id }

        if (index > -1) {
            val updatedItem = f.getItem(index) as Item
            updatedItem.quantityInCart = item.quantityInCart
            updatedItem.isFavorite = item.isFavorite
            f.notifyRangeChanged(index, 1, Any())
        }
    }

    override fun onItemsLoaded(ids: List<Long>) {
        val f = adapter

        // Each id resets that item's cart quantity to zero. Ids not in the list are skipped, and a
        // repeated id just notifies the same position again.
        for (aLong in ids) {
            val index = f.items.indexOfFirst { (it as Item).id == aLong }

            if (index > -1) {
                val updatedItem = f.getItem(index) as Item
                updatedItem.quantityInCart = 0
                f.notifyRangeChanged(index, 1, Any())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notice_items
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This is the same StateSection that is added to the ConcatAdapter below. Both SwitchFlow
        // subscriptions use the view lifecycle scope, so they end when the view is destroyed.
        val stateSection = stateLazy.value as StateSection
        SwitchFlow(
            stateSection.primaryEvent.asSharedFlow(),
            PelneTiaActions(this, null, 0),
            3
        ).launchIn(viewLifecycleOwner.lifecycleScope)
        val viewBinding = viewBinding
        SwitchFlow(
            viewBinding.catalog.clicks(),
            PelneTiaActions(this, null, 1),
            3
        ).launchIn(viewLifecycleOwner.lifecycleScope)
        val recyclerView = viewBinding.recyclerView
        // The grid has two spans. NoticeSpanSizeLookup gives items one span and other sections
        // two, and GridSpacingDecoration is given the same column count, so change all three
        // together.
        val instance = GridLayoutManager(requireContext(), 2)
        instance.spanSizeLookup = NoticeSpanSizeLookup(this)
        recyclerView.layoutManager = instance
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                ContextUtils.dpToPx(10), 2
            )
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        val concatAdapter = ConcatAdapter()
        // The order sets the positions: the DummyAdapter comes first, the items next and the state
        // row last.
        SectionUtils.addSections(
            concatAdapter,
            DummyAdapter(false),
            adapter,
            stateSection
        )
        recyclerView.adapter = concatAdapter
        val viewmodel2 = viewModelLazy3.value
        val cartStateFlow: StateFlow<*> = viewmodel2.itemsStateFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED and restarts when it returns. The
            // StateFlow hands its latest Resource to StateCollector case 6 each time.
            cartStateFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect(StateCollector(this@PelneTiaFragment, 6))
        }
        val viewmodel = viewModelLazy3.value
        // The load runs in viewModelScope, so it outlives the view, and each onViewCreated starts
        // another one.
        viewmodel.viewModelScope.launch {
            if (viewmodel.accountRepository.hasAccount()) {
                NoticesLoader(viewmodel.itemsRepository).createFlow()
                    .collect(StateCollector(viewmodel, 7))
            } else {
                // Without an account no loader runs, and the state moves from its initial loading
                // value to success with an empty list.
                viewmodel.resourceState.value = Resource.success(emptyList())
            }
        }
    }

    override fun getTitle(context: Context): String {
        return getString(R.string.label_notice_items)
    }

    override fun itemClicks(): Flow<*> {
        return availableFlow.value as Flow<*>
    }

    override fun maxAvailabilityErrors(): Flow<*> {
        // The cast to SharedFlow holds because kind 3 returns the result of asSharedFlow.
        return pendingFlow.value as SharedFlow<*>
    }

    companion object
}
