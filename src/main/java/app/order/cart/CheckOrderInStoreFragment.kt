/*
 * Shows the result of checking an order against a store, with analogue replacements, as one list
 * built from chained sections. The view model fetches data once from the store id, promo code and
 * item list passed in the arguments, and its resource flow is collected only while the view is
 * started. Every event flow from the sections is collected in the view lifecycle scope, so
 * subscriptions end with the view and are made again in each onViewCreated. hasChanges and, when
 * it is set, the merged item list survive state saving, and a restored list takes priority over
 * the arguments.
 */
package app.order.cart

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.async.BackPressCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout.SuspendBlock
import app.ui.cart.StateCollector
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentCheckOrderInStoreBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseItem
import com.cyroren.pz.valueobject.OrderItemStore
import app.decoration.GridSpacingDecoration
import events.PlusClickCoroutine
import app.home2.DummyAdapter
import app.chat.CallbackDispatcher
import javax.inject.Inject
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import mapper.toOrderItemStores
import app.section.EmptyStateBuilder
import app.section.SectionUtils
import app.section.StateSection
import app.ui.shell.BaseFragment
import app.ui.UiUtils.Companion.clicksFlow

/**
 * Экран: чек в магазине
 */
internal class CheckOrderInStoreFragment : BaseFragment() {

    val binding: FragmentCheckOrderInStoreBinding by viewBinding(FragmentCheckOrderInStoreBinding::bind)

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val viewModel: CheckOrderViewModel by viewModels { viewModelProvider }

    /**
     * The section starts hidden; setShown(false, false) runs once, when the lazy value is first
     * created.
     */
    val itemsAdapter by lazy {
        val config = EmptyStateBuilder()
        config.emptyText = getString(R.string.label_empty)
        config.buttonText = getString(R.string.button_retry)
        config.textColor = ContextCompat.getColor(requireContext(), R.color.heavy_gray)
        StateSection(config).apply {
            setShown(false, false)
        }
    }

    val headerAdapter by lazy { StoreSectionAdapter() }
    val footerAdapter by lazy { HeaderItemAdapter() }
    val storeViewModel by lazy { ItemsSectionAdapter() }
    private val storeAdapter by lazy { HeaderItemAdapter() }
    private val orderViewModel by lazy { ItemsSectionAdapter() }
    val summaryAdapter by lazy { CartSummaryAdapter() }

    /**
     * Kept in the instance state so a recreated fragment knows whether edited items were saved.
     */
    @JvmField var hasChanges = false

    override fun getTitle(context: Context): String = context.getString(R.string.label_header_store)

    override fun getLayoutId(): Int = R.layout.fragment_check_order_in_store

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = BackPressCallback(this, 2)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            hasChanges = it.getBoolean("STATE_HAS_CHANGES")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("STATE_HAS_CHANGES", hasChanges)
        // Items are saved only when something changed; otherwise recreation rereads the arguments.
        // The saved list is built from getMergedItems and converted to OrderItemStore.
        if (hasChanges) {
            outState.putParcelableArrayList("STATE_ITEMS", ArrayList(toOrderItemStores(getMergedItems())))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 9))

        itemsAdapter.secondaryEvent.asSharedFlow()
            .onEach(CartCoroutine(this, null, 0) as suspend (Unit) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)

        // Both item sections feed the same handlers, so each pair of event flows is merged before
        // collection.
        merge(storeViewModel.defaultFlow, orderViewModel.defaultFlow)
            .onEach(CartItemMergeCoroutine(this, null, 0) as suspend (OrderCheckResponseItem) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        
        merge(storeViewModel.plusFlow, orderViewModel.plusFlow)
            .onEach(PlusClickCoroutine(2, 7, null)).launchIn(viewLifecycleOwner.lifecycleScope)

        merge(storeViewModel.minusFlow, orderViewModel.minusFlow)
            .onEach(CartCoroutine(this, null, 1) as suspend (OrderCheckResponseItem) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        storeViewModel.storeItemFlow.onEach(CartItemMergeCoroutine(this, null, 1) as suspend (Item) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        storeViewModel.recipeFlow.onEach(CartItemMergeCoroutine(this, null, 2) as suspend (Item) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)
        
        // transformLatest cancels the block still running for the previous favorite event when a
        // new one arrives.
        merge(storeViewModel.favoriteFlow, orderViewModel.favoriteFlow)
            .transformLatest(SuspendBlock(null, this, 24))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.button.clicksFlow().onEach(CartCoroutine(this, null, 2) as suspend (Unit) -> Unit).launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding.recyclerView) {
            val concatAdapter = ConcatAdapter()
            SectionUtils.addSections(
                concatAdapter,
                DummyAdapter(false),
                headerAdapter,
                footerAdapter,
                storeViewModel,
                storeAdapter,
                orderViewModel,
                summaryAdapter,
                itemsAdapter
            )
            adapter = concatAdapter
            addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_16), 1))
        }

        val storeId = requireArguments().getLong("args_store_id")
        val savedItems = savedInstanceState?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("STATE_ITEMS", OrderItemStore::class.java)
            } else {
                bundle.getParcelableArrayList<OrderItemStore>("STATE_ITEMS")
            }
        }
        // Falls back to the arguments only when no list was saved, and to an empty list when the
        // argument is absent too.
        val items = savedItems ?: run {
            val arguments = requireArguments()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelableArrayList("args_items", OrderItemStore::class.java)
            } else {
                arguments.getParcelableArrayList<OrderItemStore>("args_items")
            }
        } ?: emptyList()
        val promoCode = requireArguments().getString("ARGS_PROMOCODE")
        requireArguments().getLong("args_pickup_date")

        // The view model outlives the view, so data already loaded is not requested again when the
        // view is recreated.
        if (viewModel.resourceState.value.data == null) {
            viewModel.requestAnalogues(storeId, promoCode, items)
        }

        val resourceFlow = viewModel.resourceFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and
            // restarts collecting when it is started again.
            resourceFlow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect(StateCollector(this@CheckOrderInStoreFragment, 3))
        }
    }
    
    // Store items followed by order items; items with the same id are combined by summing their totals
    fun getMergedItems(): ArrayList<OrderCheckResponseItem> {
        // Store items keep their order and new order items are appended. For store [A×2, B×1] and
        // order [A×3, C×1] the result is [A×5, B×1, C×1]. Because order items are matched against
        // the growing result, duplicates within the order list combine too, while duplicates
        // within the store list stay separate.
        val result = ArrayList(storeViewModel.getItems() as List<OrderCheckResponseItem>)
        for (item in orderViewModel.getItems() as List<OrderCheckResponseItem>) {
            val existingItem = result.find { it.id == item.id }
            if (existingItem != null) {
                // find and indexOfFirst both match the first entry with that id; copy replaces
                // that entry with a new object instead of changing the item in place.
                result[result.indexOfFirst { it.id == item.id }] = existingItem.copy(totalItems = existingItem.totalItems + item.totalItems)
            } else {
                result.add(item)
            }
        }
        return result
    }

    companion object
}
