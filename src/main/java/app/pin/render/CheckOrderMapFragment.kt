/*
 * Shows the stores returned by an order check as pins on a map, with a bottom sheet describing the
 * selected store. Data comes from an OrderCheckViewModel kept in the activity's store. Its stores
 * list redraws the pins, its map points move the camera, and its selected address places or
 * removes an address marker. Its favourite updates change pin icons and the sheet checkbox.
 * selectPin remembers the store in shownStore and binds it into the sheet through the presenter,
 * whose callbacks send clicks and favourite toggles back to the view model.
 */
package app.pin.render

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import app.checkorder.CheckOrderItemDelegate
import m5.DisplayMode
import app.checkorder.NotAvailableItemsSection
import m5.StoreItemSection
import app.checkout.ResourceCollector
import app.checkout2.OrderCheckViewModel
import app.chat.CallbackDispatcher
import app.injection.AssistedViewModelFactoryProvider
import app.map.PinMapFragment
import app.pin.PinHolder
import app.section.SectionDecoration
import app.section.SectionUtils
import app.support2.MultiHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentCheckOrderMapBinding
import app.binding2.BottomSheetBinding
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.map.Image
import ru.alneria.sdk.map.MapView

/**
 * Every pin holds an OrderCheckResponseStore, which the casts on pin.pinnable below rely on.
 */
class CheckOrderMapFragment : PinMapFragment<OrderCheckResponseStore>() {

    @Inject lateinit var abstractFactory: AssistedViewModelFactoryProvider

    val viewBinding: FragmentCheckOrderMapBinding by viewBinding(
        viewBinder = { f: CheckOrderMapFragment -> FragmentCheckOrderMapBinding.bind(f.requireView()) },
    )
    /**
     * Binds inside the main binding's sheet container, so it can only be read once the fragment
     * view exists.
     */
    private val viewBindingCheckStore: BottomSheetBinding by viewBinding(
        viewBinder = { _: CheckOrderMapFragment ->
            BottomSheetBinding.bind(viewBinding.sheetContent.checkStoreContainer)
        },
    )

    override fun getLayoutId(): Int =
        R.layout.fragment_check_order_map

    /**
     * Uses the activity's ViewModelStore, so one instance outlives this fragment's view and serves
     * the whole activity; the factory receives this fragment and its arguments.
     */
    @Suppress("LeakingThis")
    private val viewModel by createViewModelLazy(
        viewModelClass = OrderCheckViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { abstractFactory.create(this, arguments) },
    )

    /**
     * Handed to every createPinImage call, so the same map persists across icon builds for the
     * fragment's lifetime.
     */
    private var markerIcons = HashMap<PinHolder, Image>()

    /**
     * Store currently bound into the sheet; cartUpdates compares its id to decide whether the
     * favourite checkbox changes. Null until the first selectPin.
     */
    private var shownStore: OrderCheckResponseStore? = null

    /**
     * Pin-drawing job from the latest successful stores list; it is cancelled before a new one
     * starts, so an older list can't keep redrawing pins over a newer one.
     */
    private var pinsJob: Job? = null

    private val storeAdapter: CheckOrderItemDelegate = CheckOrderItemDelegate()

    private val itemAdapter: NotAvailableItemsSection = NotAvailableItemsSection()

    /**
     * Lazy because it reads viewModel, which needs the activity; it is built on first use in
     * selectPin.
     */
    private val presenter by lazy {
        StoreItemSection(
            mode = DisplayMode.SELECT_STORE,
            availableItemsSection = storeAdapter,
            notAvailableItemsSection = itemAdapter,
            availableCallback = ::collapseSheet,
            storeClickCallback = viewModel::selectStore,
            favoriteCallback = viewModel::setFavoriteStore,
            orderCallback = { store: OrderCheckResponseStore ->
                viewModel.storeClickHandler.handle(store)
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            viewBinding.root,
            CallbackDispatcher(this, 11),
        )

        val concatAdapter = ConcatAdapter()
        // One list shows store rows first, then unavailable items; the decoration is keyed to
        // storeAdapter.
        SectionUtils.addSections(concatAdapter, storeAdapter, itemAdapter)
        with(viewBindingCheckStore) {
            itemsRecyclerView.adapter = concatAdapter
            with(itemsRecyclerView) {
                // With no item animator, item changes appear without animations.
                itemAnimator = null
                addItemDecoration(SectionDecoration(storeAdapter))
            }
        }

        val navigationOwner = viewLifecycleOwner
        // Navigation events are collected only while the view is at least STARTED, and collection
        // ends with the view.
        navigationOwner.lifecycleScope.launch {
            viewModel.navigationFlow
                .flowWithLifecycle(navigationOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ResourceCollector(this@CheckOrderMapFragment, 23))
        }

        // Collected for the whole view lifetime, not only while started, so favourite changes
        // reach pin data even when the screen is in the background.
        viewModel.cartUpdates
            .onEach { favoriteStore: FavoriteStore ->
                val pin = pinMarkers.keys.findLast {
                    (it.pinnable as OrderCheckResponseStore).id == favoriteStore.storeId
                }
                if (pin != null) {
                    (pin.pinnable as OrderCheckResponseStore).isFavorite = !favoriteStore.isDeleted
                    refreshPinIcon(pin)
                    // The checkbox is changed only when the sheet is expanded and shows this same
                    // store.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED &&
                        shownStore?.id == favoriteStore.storeId
                    ) {
                        viewBindingCheckStore.favorite.isChecked = !favoriteStore.isDeleted
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val state = Lifecycle.State.STARTED
        viewLifecycleOwner.lifecycleScope.launch {
            // Restarted each time the view reaches STARTED and cancelled when it drops below, so
            // the three collectors below run only while visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                viewModel.storesResource
                    .onEach { resource: Resource<List<OrderCheckResponseStore>> ->
                        when (resource.status) {
                            // Loading and errors leave the current pins as they are.
                            Resource.Status.LOADING, Resource.Status.ERROR -> Unit
                            Resource.Status.SUCCESS -> {
                                val pinsState = Lifecycle.State.STARTED
                                val pinsOwner = viewLifecycleOwner
                                pinsJob?.cancel()
                                // Launched in the lifecycle scope rather than the repeat block, so
                                // it isn't cancelled with the outer collector. Its own
                                // repeatOnLifecycle runs updatePins again with the same list each
                                // time the view restarts. Null data becomes an empty list.
                                pinsJob = pinsOwner.lifecycleScope.launch {
                                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(pinsState) {
                                        updatePins(resource.data.orEmpty(), false)
                                    }
                                }
                            }
                        }
                    }
                    .launchIn(this)

                viewModel.mapPoints
                    .onEach { points: List<GeoPoint>? ->
                        if (points != null) {
                            // A single point is centered, several are fitted into the view.
                            if (points.size == 1) {
                                moveCamera(points[0], 12f)
                            } else {
                                // An empty list also lands here, since only a size of exactly 1
                                // takes the other branch.
                                zoomToCoordinates(points)
                            }
                        }
                    }
                    .launchIn(this)

                viewModel.selectedAddress
                    .onEach { address: IxvaRen? ->
                        if (address != null) {
                            showAddressMarker(address)
                        } else {
                            // A null address removes the existing marker only when both the marker
                            // and the map object manager are present.
                            addressMarker?.let { marker -> mapObjectManager?.removeObject(marker) }
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    override fun getDefaultSheetState(): Int {
        return BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getSheetView(): View {
        return viewBinding.bottomSheet
    }

    override fun createPinIcon(pin: PinHolder): Image {
        return MultiHelper(requireContext(), 14).createPinImage(pin, markerIcons)
    }

    override fun getMapView(): MapView {
        return viewBinding.mapView
    }

    override fun getPinImageView(): ImageView {
        return viewBinding.pinImageView
    }

    override fun getMyLocationImageView(): ImageView {
        return viewBinding.myLocationImageView
    }

    override fun getClusterImageView(): ImageView {
        return viewBinding.clusterImageView
    }

    override fun selectPin(pin: OrderCheckResponseStore) {
        // shownStore is set before binding, so favourite updates from now on are matched against
        // this store.
        shownStore = pin
        presenter.bindStore(viewBindingCheckStore, pin)
    }
}
