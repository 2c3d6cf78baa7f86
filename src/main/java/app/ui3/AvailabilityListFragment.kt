/*
 * Shows the stores from an item availability check in a list, with a state section for loading,
 * error or an empty message. The view model is shared at activity scope. Both sections are lazily
 * built fields kept by the fragment, so a recreated view reuses the same section objects.
 * Favorite, map and select actions from the stores section are forwarded to the view model, and
 * the view model's combinedState, a Resource, decides what each section shows.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.availability.ItemAvailabilityViewModel
import app.checkorder.StoresSection
import m5.DisplayMode
import app.decoration.GridSpacingDecoration
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.section.addSections
import app.ui.shell.BaseLayoutFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentItemAvailabilityListBinding
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AvailabilityListFragment : BaseLayoutFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments there that
     * ask for the same type get this instance.
     */
    private val viewModel: ItemAvailabilityViewModel by
    activityViewModels { viewModelFactory }

    private val viewBinding by viewBinding(FragmentItemAvailabilityListBinding::bind)

    /**
     * The lazy delays the getString calls until the first value access in onViewCreated, when the
     * fragment has a context to read resources from.
     */
    val emptyStateAdapter = lazy {
        StateSection(
            EmptyStateBuilder().apply {
                title = getString(R.string.loading_stores)
                message = getString(R.string.empty_search_2)
                buttonText = getString(R.string.button_retry)
                fillParent = true
            }
        )
    }

    val storesAdapter = lazy {
        StoresSection(DisplayMode.BUY_ITEM)
    }

    override fun getLayoutId() = R.layout.fragment_item_availability_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The adapter is rebuilt for each new view, while the sections it wraps are the same
            // lazily created objects.
            recyclerView.adapter = ConcatAdapter().apply {
                val storesSection = storesAdapter.value
                addSections(storesSection, emptyStateAdapter.value)
            }
            recyclerView.itemAnimator = DefaultItemAnimator()

            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.base_6),
                    1
                )
            )
        }

        storesAdapter.value.apply {
            favoriteFlow.onEach(viewModel::setFavoriteStore)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            mapFlow.onEach(viewModel::focusStore)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            selectFlow.onEach {
                viewModel.selectStore(it.storeId, false)
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        val combinedState = viewModel.combinedState
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED. On success the filtered stores are shown, and a null
            // list is submitted as empty.
            combinedState
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { result ->
                    when (result.status) {
                        // On ERROR and LOADING the store list is left as it was, so stores from an
                        // earlier success stay in the list.
                        Resource.Status.ERROR -> {
                            emptyStateAdapter.value.showError("")
                        }
                        Resource.Status.LOADING -> {
                            emptyStateAdapter.value.showLoading()
                        }
                        // Starting from an empty list, ifEmpty always swaps in result.data, so the
                        // list sent is the data as given. For example, three stores are submitted
                        // and the state section is hidden, while null data gives an empty list and
                        // the empty_search_2 message.
                        Resource.Status.SUCCESS -> emptyList<OrderCheckResponseStore>()
                            .ifEmpty { result.data.orEmpty() }
                            .also { storesAdapter.value.submitList(it) }
                            .also { if (it.isEmpty()) emptyStateAdapter.value.showMessage(getString(R.string.empty_search_2)) else emptyStateAdapter.value.hide() }

                    }
                }
        }
    }
}
