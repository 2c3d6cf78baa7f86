/*
 * Runs a checkout screen with a list tab and a map tab, backed by an OrderCheckViewModel shared
 * across the activity. onViewCreated sends view events into the view model: phone text, the picked
 * address, the check button and tab changes. It also collects the view model's flows back into the
 * UI, which enables the check button, shows the address text and toasts, finishes the activity,
 * opens order confirmation or opens a store's items. When no check data is loaded yet, it asks for
 * location permission, reads the last location through Google or Huawei services, and loads with
 * that location or with null. At the end, the cart check and promocode arguments are copied into
 * the view model's saved state handle.
 */
package app.checkout2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import permissions.PermissionRequester
import by.kirich1409.viewbindingdelegate.viewBinding
import app.bindings.editorActionEvents
import app.bindings.pageSelections
import app.bindings.selections
import app.injection.AssistedViewModelFactoryProvider
import app.system.DeviceServiceProvider
import app.bindings.afterTextChanges
import app.ui.textChanges
import app.ui.clicks
import app.ui.shell.BaseFragment
import app.imaging.AppHelpers
import app.order.cart.CheckOrderInStoreFragment
import androidx.core.os.bundleOf
import mapper.toOrderItemStores
import app.imaging.isGranted
import app.util.safeLazy
import com.cyroren.pz.R
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.analytics.trackScreen
import com.cyroren.pz.databinding.FragmentCheckOrderBinding
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.CartCheck
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.api.HuaweiApiAvailability
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CheckOrderFragment : BaseFragment() {

    val viewBinding by viewBinding(FragmentCheckOrderBinding::bind)

    @Inject
    lateinit var viewModelFactory: AssistedViewModelFactoryProvider

    /**
     * Index of the selected tab: 0 is the list and 1 is the map, in the order setupTabs adds them.
     * It is restored from saved state in onViewCreated, and the tab selection flow keeps it up to
     * date.
     */
    var currentTab = 0

    /**
     * Scoped to the activity through activityViewModels, so other fragments in the same activity
     * share this instance. The factory receives this fragment and its arguments.
     */
    internal val viewModel: OrderCheckViewModel by activityViewModels { viewModelFactory.create(this, arguments) }

    private val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
    }

    /**
     * Only a RESULT_OK with a non-null data intent is handled. On API 33 and later the typed
     * getParcelableExtra overload is used, and older versions use the deprecated untyped one.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val suggest = it.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("address", IxvaRen::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<IxvaRen>("address")
                }
            }
            // If the "address" extra is missing, suggest is null and the view model's address is
            // set to null.
            viewModel.address.value = suggest
        }
    }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refresh()
        }
    }

    /**
     * Decides whether mapLoading is visible. It is read for the first time in onViewCreated.
     */
    private val mapVisible by safeLazy { FeatureToggleRegistry.forCheckOrder().isMapVisible() }

    /**
     * Reads the current location through Google or Huawei services and passes it to [callback].
     * A resolvable failure starts its resolution; any other failure passes null.
     */
    suspend fun fetchLocation(callback: (Location?) -> Unit) {
        // Location is read only if either the coarse or the fine permission is granted. Otherwise
        // location is null and the callback still runs.
        try {
            val activity = requireActivity()
            val location = if (
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Google Play services are checked first. Huawei services are used only when
                // Google's are unavailable. If neither is available, tracker is null and the
                // location becomes null.
                val tracker = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
                    DeviceServiceProvider(activity, 1, false)
                } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == 0) {
                    DeviceServiceProvider(activity, 2, false)
                } else {
                    null
                }
                tracker?.getLastLocation()
            } else null
            callback(location)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // reported as a null location.
            if (e is CancellationException) throw e
            // On this path the resolution intent is launched and callback is not invoked, so the
            // caller's load does not run here.
            if (e is ResolvableApiException) {
                intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(e.resolution.intentSender).build()
                )
            } else {
                callback(null)
            }
        }
    }

    suspend fun requestLocationPermissions(): Boolean {
        val activity = requireActivity()
        // Coarse and fine location are requested together. isGranted decides from both results
        // whether location may be read.
        val results = PermissionRequester(activity).request(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        return isGranted(results)
    }

    /**
     * Adds the list tab at position 1's left (position 0) and the map tab at position 1. Position
     * 1 is what the mapLoading clicks and navigationFlow select.
     */
    override fun setupTabs(tabLayout: TabLayout) = with(tabLayout) {
        addTab(newTab().setText(R.string.button_list_co))
        addTab(newTab().setText(R.string.button_map_co))
    }

    override fun getLayoutId() = R.layout.fragment_check_order

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("checkout")

        val binding = viewBinding
        val mapLoading = binding.mapLoading
        val phoneInput = binding.phoneInput
        val tabs = binding.tabs

        // mapLoading is shown only when the toggle allows the map.
        mapLoading.isVisible = mapVisible

        // A click switches to the map tab. Clicks are only acted on while the view is RESUMED.
        mapLoading.clicks()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { viewBinding.tabs.getTabAt(1)?.select() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonCheckOk.clicks()
            .onEach { viewModel.checkOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonAddress.clicks()
            .onEach {
                addressLauncher.launch(Intent(requireContext(), AddressSuggestsActivity::class.java))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Finishes the whole activity rather than popping only this fragment.
        binding.buttonChooseStore.clicks()
            .onEach { requireActivity().finish() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setupTabs(tabs)

        // Without saved state, currentTab keeps its field value, which is 0 for a new instance.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("state_current_tab", 0)
        }

        tabs.getTabAt(currentTab)?.select()

        // Only selected tabs pass, mapped to their position. Each one updates currentTab. The
        // first value that reaches drop(1) is not forwarded, and later ones also move the pager to
        // the same page, so tab and pager stay in step.
        tabs.selections()
            .filter { it.isSelected }
            .map { it.position }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { currentTab = it }
            .drop(1)
            .onEach { binding.viewContainer.currentItem = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.viewContainer.adapter = CheckOrderPagesAdapter(this)
        // The reverse direction: a page swipe selects the matching tab, which in turn updates
        // currentTab through the flow above.
        binding.viewContainer.pageSelections()
            .onEach { binding.tabs.getTabAt(it)?.select() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pressing Done on the phone keyboard only clears focus from the field.
        phoneInput.editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_DONE }
            .onEach { it.view.clearFocus() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        phoneInput.textChanges()
            .map { it.toString() }
            .onEach { viewModel.phone.value = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The error is cleared on every edit, but validation waits for one second of quiet. For
        // example, typing five characters quickly gives a single validatePhone call one second
        // after the last key.
        phoneInput.afterTextChanges()
            .onEach { binding.phoneInput.error = null }
            .debounce(1000L)
            .onEach { viewModel.validatePhone() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Without loaded data the location is asked for once the view is started
        if (viewModel.orderCheckState.value.data == null) {
            // Runs once the view is started. Without permission, load(null) is called directly.
            // With permission, load gets whatever location fetchLocation passes.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (requestLocationPermissions()) {
                    fetchLocation { viewModel.load(it) }
                } else {
                    viewModel.load(null)
                }
            }
        }

        // Here repeatOnLifecycle has no receiver, so it follows the fragment's own lifecycle.
        // refresh is called every time the fragment reaches STARTED, including on return from
        // another screen.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The check button is enabled only while the state holds data, so a check cannot
                // start before load has produced a result.
                viewModel.orderCheckState.collect { viewBinding.buttonCheckOk.isEnabled = it.data != null }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addressText.collect { viewBinding.buttonAddress.text = it }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission of orderCreated closes the activity.
                viewModel.orderCreated.collect { requireActivity().finish() }
            }
        }

        // A store row's map icon (navigationFlow, which a made map takes to select the store) shows the map tab.
        viewModel.navigationFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { tabs.getTabAt(1)?.select() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A store chosen on the list or the map (storeUpdates) goes on to the checkout with the
        // current promocode, as StoreClickObserver's handling (kind 3) sets out.
        viewModel.storeUpdates
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { AppHelpers.openOrderConfirm(this, it, viewModel.promocodeFlow.value, OrderCheckSwitchAction(this, 0), 4) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A store's availability (errorEvents, from the list's and the map's rows) opens that store's
        // items, as DetailsObserver's handling (kind 4) sets out.
        viewModel.errorEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { store ->
                val args = bundleOf(
                    "args_store_id" to store.storeId,
                    "args_items" to ArrayList(toOrderItemStores(store.items)),
                    "ARGS_PROMOCODE" to viewModel.promocodeFlow.value,
                    "args_pickup_date" to (viewModel.pickupDateFlow.value?.toLongOrNull() ?: 0L)
                )
                // In the arguments above, a missing or non-numeric pickup date is sent as 0L. For
                // example, null or "abc" both become 0.
                navigate(CheckOrderInStoreFragment().apply { arguments = args })
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errors.collect {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Same API 33 split as in addressLauncher, applied to the fragment's own arguments.
        val check = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ARGS_CART_CHECK", CartCheck::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<CartCheck>("ARGS_CART_CHECK")
            }
        }
        // The check is stored only when present, so an earlier value in the saved state handle is
        // not overwritten with null.
        if (check != null) {
            viewModel.savedStateHandle["ARGS_CART_CHECK"] = check
        }
        // The promocode is copied only when the argument exists. promocodeFlow, used for order
        // confirmation and the store items screen, is read from the view model.
        arguments?.getString("ARGS_PROMOCODE")?.let { viewModel.savedStateHandle["ARGS_PROMOCODE"] = it }
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.label_check_order)
    }

    companion object
}
