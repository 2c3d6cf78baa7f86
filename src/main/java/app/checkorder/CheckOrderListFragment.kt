/*
 * Shows the stores where an order check can be fulfilled, using an OrderCheckViewModel shared with
 * the activity. onViewCreated forwards StoresSection's click flows to view model events and
 * updates favourite flags when cart updates arrive. It also builds the list from a dummy header,
 * the stores and a loading or empty state section. All collectors run in the view's lifecycle
 * scope, so they stop when the view is destroyed.
 */
package app.checkorder

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.checkout2.OrderCheckViewModel
import app.checkout2.StoreListItemDecoration
import app.decoration.GridSpacingDecoration
import app.home2.DummyAdapter
import app.injection.AssistedViewModelFactoryProvider
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentCheckOrderListBinding
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderCheckResponseStoreList
import javax.inject.Inject
import m5.DisplayMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CheckOrderListFragment : BaseFragment() {
    val viewBinding by viewBinding(FragmentCheckOrderListBinding::bind)
    /**
     * The view model is scoped to the activity, so fragments of the same activity share it.
     * abstractFactory must be injected before viewModel is first read, or lateinit access throws.
     */
    private val viewModel: OrderCheckViewModel by activityViewModels { abstractFactory.create(this, arguments) }
    val storeAdapter: StoresSection by lazy { StoresSection(DisplayMode.SELECT_STORE) }
    @Inject lateinit var abstractFactory: AssistedViewModelFactoryProvider

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_order_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom system-bar inset becomes the list's bottom padding, so the last rows can
        // scroll clear of the navigation bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
            viewBinding.secondList.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        storeAdapter.availabilityFlow.onEach {
            // tryEmit never suspends, so whether an event is kept depends on the target flow's
            // buffer.
            viewModel.errorEvents.tryEmit(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        storeAdapter.selectFlow.onEach {
            viewModel.storeUpdates.tryEmit(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        storeAdapter.favoriteFlow.onEach {
            viewModel.addFavoriteStore(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        storeAdapter.mapFlow.onEach {
            viewModel.navigationEvents.tryEmit(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.cartUpdates.onEach { favoriteStore ->
            storeAdapter.run {
                // Looks up the store by id. If it is not in the list, indexOfFirst returns -1 and
                // nothing changes.
                val index = items.indexOfFirst { (it as OrderCheckResponseStore).id == favoriteStore.storeId }
                if (index > -1) {
                    (storeAdapter.getItem(index) as OrderCheckResponseStore).isFavorite = !favoriteStore.isDeleted
                    // Passing a non-null payload makes the rebind a partial change of the single
                    // row at index.
                    notifyItemRangeChanged(index, 1, Any())
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val dummyAdapter = DummyAdapter(false)

        viewBinding.secondList.run {
            // The order sets the layout: the dummy header comes first, then the stores, and the
            // state section comes last.
            adapter = ConcatAdapter().apply { addSections(dummyAdapter, storeAdapter, loadingAdapter) }
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridSpacingDecoration(this@CheckOrderListFragment.resources.getDimensionPixelSize(R.dimen.base_6), 1))
            // The decoration gets a lambda rather than a list, so it reads the current store lists
            // each time it is asked.
            addItemDecoration(StoreListItemDecoration(requireContext().resources.getDimensionPixelSize(R.dimen.base_60)) { getStoreLists() })
        }

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is restarted on each
            // start, so the collector can see the latest state again.
            viewModel.orderCheckState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(app.checkout.ResourceCollector(this@CheckOrderListFragment, 22))
        }
    }

    fun getStoreLists(): List<OrderCheckResponseStoreList> {
        // Null data, or data with no store lists, gives an empty list. Non-null data of another
        // type fails the cast and throws.
        return (viewModel.orderCheckState.value.data as OrderCheckResponseList?)?.storesLists ?: emptyList()
    }

    /**
     * Lazy creation delays getString until first use, which happens in onViewCreated, when the
     * fragment is attached. The section starts in the loading state.
     */
    val loadingAdapter: StateSection by lazy {
        StateSection(
            EmptyStateBuilder().apply {
                emptyText = getString(R.string.label_empty_order_check)
                loadingText = getString(R.string.label_find_stores_progress)
                isLoading = true
            }
        )
    }
}
