/*
 * Shows the store chooser with list and map tabs in the host's tab bar, or just the map when
 * opened with a store id. onCreate reads the store id and tab from arguments or saved state.
 * onViewCreated builds the tabs and hands tab switches to ResumableTask. It forwards view-model
 * store picks to StoreOrCityCallback, shows view-model messages as toasts, and keeps the filtered
 * stores collected while started. fetchUserLocation asks for location permission and reads the
 * last known location through Google or Huawei services. It writes the result into the view
 * model's cityFilter, which the store query combines with region and page.
 */
package app.store.choose

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.R
import com.cyroren.pz.databinding.FragmentStoresBinding
import com.cyroren.pz.analytics.trackEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.api.HuaweiApiAvailability
import permissions.PermissionRequester
import by.kirich1409.viewbindingdelegate.viewBinding
import app.injection.AssistedViewModelFactoryProvider
import app.injection.ResumableTask
import app.system.DeviceServiceProvider
import app.imaging.isGranted
import app.ui.shell.BaseFragment
import app.widget.tabSelectionFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoresFragment : BaseFragment() {

    /**
     * Tab index: 0 is the list tab and 1 the map tab, in the order they are added in
     * onViewCreated; it survives recreation through onSaveInstanceState.
     */
    var currentTab: Int = 0

    // Local variables
    lateinit var storesAdapter: AssistedViewModelFactoryProvider
    /**
     * The hosting activity when it implements StoreChooseHost, otherwise null.
     */
    internal var listener: StoreChooseHost? = null
    /**
     * Set only when the arguments contain ARGS_STORE_ID; non-null switches the screen to
     * single-store, map-only mode.
     */
    private var storeId: Long? = null

    /**
     * Built lazily by the storesAdapter factory with this fragment's arguments, so storesAdapter
     * must be assigned before the first access.
     */
    val viewModel: StoresViewModel by viewModels { storesAdapter.create(this, arguments) }

    init {
        viewBinding<StoresFragment, FragmentStoresBinding>(FragmentStoresBinding::bind)
    }

    // Result of the location settings resolution dialog
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Runs only when the user accepts the location settings dialog; on cancel,
                // cityFilter keeps the null that the failed attempt wrote.
                lifecycleScope.launch { fetchUserLocation() }
            }
        }

    // region Screen configuration

    companion object {
        const val ARGS_STORE_ID = "args_store_id"
        const val ARGS_TAB = "ARGS_TAB"
        private const val STATE_CURRENT_TAB = "state_current_tab"

        /** The store list in the given mode ("args_mode"; StoreOrCityCallback reacts to picks in mode 2). */
        @JvmStatic
        fun newModeFragment(mode: Int): StoresFragment {
            val fragment = StoresFragment()
            // Only "args_mode" is set, so there is no store id: the title is label_stores and the
            // list tab opens first.
            fragment.setArguments(bundleOf("args_mode" to mode))
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_stores

    override fun getTitle(context: Context): String =
        if (requireArguments().containsKey(ARGS_STORE_ID)) {
            context.getString(R.string.label_one_store)
        } else {
            context.getString(R.string.label_stores)
        }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestoring = true
        if (requireArguments().containsKey(ARGS_STORE_ID)) {
            storeId = requireArguments().getLong(ARGS_STORE_ID)
        }
        // Saved state wins, then the ARGS_TAB argument, then a default. For example, a fresh start
        // with a store id and no ARGS_TAB gives 1 (map), and without a store id gives 0 (list).
        currentTab = savedInstanceState?.getInt(STATE_CURRENT_TAB)
            ?: requireArguments().getInt(ARGS_TAB,
                if (storeId == null) 0 else 1)
        try {
            // If the activity is not a StoreChooseHost, the ClassCastException is swallowed and
            // listener stays null.
            listener = activity as StoreChooseHost
        } catch (_: ClassCastException) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_TAB, currentTab)
    }

    /** Hides the host's tab bar this screen shows, so the next screen starts without it. */
    override fun onDestroyView() {
        super.onDestroyView()
        tabsContainer.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackEvent("pos_adresses")

        // A single store is shown on the map only, without tabs
        if (storeId == null) {
            tabsContainer.visibility = View.VISIBLE
        } else {
            tabsContainer.visibility = View.GONE
            // Single-store mode always forces the map tab, overriding saved state and arguments.
            currentTab = 1
        }

        // The tab layout outlives this view, since onDestroyView only hides its container, so old
        // tabs and listeners are cleared first; otherwise a recreated view would add duplicates.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()

        tabLayout.addTab(tabLayout.newTab().setText(R.string.button_list_co), currentTab == 0)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.button_map_co), currentTab == 1)

        // Each valid selected tab position goes to ResumableTask(20, this) only while the view is
        // resumed; catch swallows any upstream error, which ends this collection without a crash.
        tabLayout
            .tabSelectionFlow()
            .filterNotNull()
            .map { tab -> tab.position }
            .filter { position -> position != TabLayout.Tab.INVALID_POSITION }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { position -> ResumableTask(20, this@StoresFragment).invoke(position) }
            .drop(1)
            .catch { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Stores from onStoreClick reach StoreOrCityCallback as STORE picks. The view
                    // model's flow has no replay, so a pick emitted while this collector is
                    // stopped is dropped.
                    viewModel.sharedEvents.collect { store -> StoreOrCityCallback(this@StoresFragment, StoreOrCityCallback.StoreClickType.STORE).invoke(store) }
                }
            }
        }

        viewModel.singleEvents.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collecting with no action keeps filteredStores subscribed while started.
                    // That keeps combinedStores' WhileSubscribed sharing active, so stores load
                    // and reload.
                    viewModel.filteredStores.collect()
                }
            }
        }

        // Show a store if "storeId" argument passed
        storeId?.let {
            // The store id goes into regionId, which combinedStores passes to the stores query
            // together with location and page.
            viewModel.regionId.value = it
            viewModel.savedStateHandle[StoresViewModel.SELECTED_CITY] = null
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs again on every return to STARTED, so permission and location are re-checked
                // after the user comes back from settings.
                fetchUserLocation()
            }
        }
    }

    // endregion

    @SuppressLint("MissingPermission")
    internal suspend fun fetchUserLocation() {
        val permissions = PermissionRequester(requireActivity())
            .request(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
        if (!isGranted(permissions)) {
            // Without permission the stores load with no location.
            viewModel.cityFilter.value = null
            return
        }
        val location = try {
            val activity = requireActivity()
            // At least one of the two location permissions must be held before any provider is
            // used.
            if (ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // Google services first, Huawei services as a fallback
                val locationProvider = when {
                    // Google Play services are chosen when they report SUCCESS. Otherwise Huawei
                    // services are chosen when their check returns 0, and if neither holds the
                    // location is null.
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS ->
                        DeviceServiceProvider(activity, 1, false)
                    HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(activity) == 0 ->
                        DeviceServiceProvider(activity, 2, false)
                    else -> null
                }
                locationProvider?.getLastLocation()
            } else null
        } catch (error: Throwable) {
            // Cancellation is rethrown so that leaving STARTED stops the call instead of writing
            // null into cityFilter.
            if (error is CancellationException) throw error
            if (error is ResolvableApiException) {
                // A resolvable settings error opens the system dialog; the location stays null
                // until its OK result triggers a new fetch.
                val request = IntentSenderRequest.Builder(error.resolution.intentSender).build()
                locationSettingsLauncher.launch(request)
            }
            null
        }
        // Any change restarts the store load through mapLatest in combinedStores, cancelling a
        // load still running; null means no location.
        viewModel.cityFilter.value = location
    }
}
