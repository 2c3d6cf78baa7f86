/*
 * Shows the stores where an item is available as map pins, with a bottom sheet holding a header
 * section, the item's not-available section and a store card. The view model is shared with the
 * activity. Its combinedState drives the pins and its eventStates fill the not-available list, and
 * both are collected only while the view is started. Tapping a pin binds that store into the sheet
 * through a section built on first use.
 */
package app.ui.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.availability.ItemAvailabilityViewModel
import app.checkorder.CheckOrderItemDelegate
import app.checkorder.NotAvailableItemsSection
import app.map.PinMapFragment
import app.pin.MapItem
import app.pin.PinHolder
import app.section.SectionItemDecoration
import app.section.SectionUtils
import m5.StoreItemSection
import app.support2.MultiHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentItemAvailabilityMapBinding
import app.binding2.BottomSheetBinding
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.alneria.sdk.map.Image
import ru.alneria.sdk.map.MapView

class ItemAvailabilityMapFragment : PinMapFragment<OrderCheckResponseStore>() {

    val viewBinding: FragmentItemAvailabilityMapBinding by viewBinding(FragmentItemAvailabilityMapBinding::bind)
    /**
     * The bottom sheet's first child must be the bottom sheet layout, because this binds it
     * directly.
     */
    private val storeViewBinding: BottomSheetBinding by viewBinding {
        BottomSheetBinding.bind(viewBinding.bottomSheet.getChildAt(0))
    }

    /**
     * Must be injected before the view model is first read, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The activity's, as the availability screen loads the item's stores into it. */
    val viewModel: ItemAvailabilityViewModel by activityViewModels { viewModelFactory }

    override fun getDefaultSheetState(): Int = 3

    /**
     * The same map goes to every createPinImage call, so its entries outlive view recreation and
     * last as long as the fragment.
     */
    private val pins = HashMap<Any, Image>()

    val headerAdapter: CheckOrderItemDelegate =
        CheckOrderItemDelegate()
    val itemAdapter: NotAvailableItemsSection =
        NotAvailableItemsSection()

    /**
     * Built on the first pin selection, once the view exists.
     */
    private val storeBinder by lazy { CheckoutFactoryProvider(this, 1)() as StoreItemSection }

    override fun getClusterImageView(): ImageView = viewBinding.clusterImage

    override fun getPinImageView(): ImageView = viewBinding.pinImage

    override fun getMyLocationImageView(): ImageView = viewBinding.myLocationImage

    override fun getLayoutId(): Int = R.layout.fragment_item_availability_map

    /**
     * Установка адаптера
     * Подписка на потоки модели представления
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ConcatAdapter()
        // The header goes first, and the decoration below is given the same header section.
        SectionUtils.addSections(adapter, headerAdapter, itemAdapter)
        storeViewBinding.itemsRecyclerView.adapter = adapter
        // With no animator, each submitted list replaces rows without change animations.
        storeViewBinding.itemsRecyclerView.itemAnimator = null
        storeViewBinding.itemsRecyclerView.addItemDecoration(SectionItemDecoration(headerAdapter))

        val combinedState = viewModel.combinedState
        val storesOwner = viewLifecycleOwner
        storesOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts, so the latest
            // state is shown again on return.
            storesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combinedState.collect { stores -> showStores(stores) }
            }
        }

        val eventStates = viewModel.eventStates
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventStates.collect { items -> itemAdapter.submitList(items as List<*>) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /** Shows the filtered stores as pins; loading and error keep the pins already on the map. */
    private suspend fun showStores(stores: Resource<List<OrderCheckResponseStore>>) {
        if (stores.status == Resource.Status.SUCCESS) updatePins(stores.data, false)
    }

    /**
     * Отображение информации о выбранной аптеке
     */
    override fun selectPin(pin: OrderCheckResponseStore) {
        val store = pin as OrderCheckResponseStore
        // Fills the sheet's store card with the tapped store.
        storeBinder.bindStore(storeViewBinding, store)
    }

    override fun getSheetView(): View = viewBinding.bottomSheet

    /**
     * Создание иконки для отображения аптеки на карте
     */
    override fun createPinIcon(pin: PinHolder): Image {
        // Pins are drawn with the fragment's context, so the fragment must be attached.
        return MultiHelper(requireContext(), 14).createPinImage(pin, pins)
    }

    override fun getMapView(): MapView = viewBinding.mapView

}
