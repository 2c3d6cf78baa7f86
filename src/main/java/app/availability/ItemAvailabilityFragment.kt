/*
 * Shows where an item can be picked up, as a list tab and a map tab, driven by an activity-scoped
 * ItemAvailabilityViewModel. Whenever the view reaches STARTED, requestLocation asks for location
 * permissions, reads the last location from Google or Huawei services, and sends it, or null, into
 * ordersFlow, which reruns the store check. Search text flows into queryFlow, and pickupStates
 * comes back through AvailabilityStateUpdater. The chosen tab index is kept across recreation
 * under the key state_tab.
 */
package app.availability

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bindings.selections
import app.imaging.isGranted
import app.system.DeviceServiceProvider
import app.ui.textChanges
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.trackScreen
import com.cyroren.pz.databinding.FragmentItemAvailabilityBinding
import com.cyroren.pz.valueobject.Item
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.huawei.hms.api.HuaweiApiAvailability
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import permissions.PermissionRequester
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemAvailabilityFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, since the activityViewModels factory lambda
     * reads it then; the model is shared with other fragments of the same activity.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ItemAvailabilityViewModel by activityViewModels { viewModelFactory }

    /**
     * 0 is the list tab and 1 the map tab, matching the order they are added in onViewCreated.
     */
    var selectedTab = 0

    override fun getLayoutId(): Int = R.layout.fragment_item_availability

    val viewBinding: FragmentItemAvailabilityBinding by viewBinding(FragmentItemAvailabilityBinding::bind)

    private val permissionsHelper = lazy(LazyThreadSafetyMode.NONE) { createPermissionHelper() }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.label_availability)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero on first creation, when there is no saved bundle.
        selectedTab = savedInstanceState?.getInt("state_tab") ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("state_tab", selectedTab)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("availability")

        // repeatOnLifecycle cancels the request on STOPPED and starts it again on each return to
        // STARTED, so granting permissions in settings and coming back retries.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                requestLocation()
            }
        }
        // The item the card hands on (DetailsActionLambda kind 3); without one nothing is checked.
        BundleCompat.getParcelable(requireArguments(), "ARG_ITEM", Item::class.java)?.let(viewModel::loadAvailability)
        val tabs = viewBinding.tabs
        // The second argument selects the tab as it is added, so a restored index of 1 reopens the
        // map tab.
        tabs.addTab(tabs.newTab().setText(R.string.button_list_co), selectedTab == 0)
        tabs.addTab(tabs.newTab().setText(R.string.button_map_co), selectedTab == 1)
        // Each selected tab shows its page, the one selected above first.
        tabs.selections().filter { it.isSelected }.map { it.position }
            .onEach(AvailabilityTabsCoroutine(this, null, 1)).launchIn(viewLifecycleOwner.lifecycleScope)
        val updater = AvailabilityStateUpdater(this)
        // Each change of search text becomes the query that combinedState filters store names by.
        viewBinding.searchView.textChanges().onEach(updater::updateQuery).launchIn(viewLifecycleOwner.lifecycleScope)
        // pickupStates has no replay, so only states emitted while this view collects reach the
        // updater.
        viewModel.pickupStates.onEach(updater::updateResource).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The launchers are registered as property initializers, which run when the fragment is
     * constructed, as registerForActivityResult requires registration before the fragment is
     * created.
     */
    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), this::onResolution)
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onLocationSettings)
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onAppSettings)

    private fun createPermissionHelper(): PermissionsHelper {
        return PermissionsHelper(fragment = this)
    }

    private fun onLocationSettings(activityResult: ActivityResult) {
        // Uses the fragment's scope rather than the view's, so the retry still runs if the result
        // arrives while no view exists.
        lifecycleScope.launch {
                requestLocation()
        }
    }

    private fun onAppSettings(activityResult: ActivityResult) {
    }

    suspend fun requestLocation() {
        val nextActivity = requireActivity()
        // Both permissions are asked for together; if the result is not granted, null is sent so
        // the store check still runs, just without a location.
        val next = PermissionRequester(nextActivity).request(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        val bln = isGranted(next)

        if(!bln) {
            viewModel.ordersFlow.tryEmit(null)
            return
        }

        var location: Location? = null
        try {
            val nextActivity = requireActivity()
            // The lookup proceeds when either permission is held, coarse alone included.
            if (ContextCompat.checkSelfPermission(
                    nextActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    nextActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val availability = GoogleApiAvailability
                    .getInstance()
                val gms =
                    availability.isGooglePlayServicesAvailable(nextActivity) == ConnectionResult.SUCCESS

                // Huawei services are only checked when Google Play services are missing
                val service = when {
                    gms -> DeviceServiceProvider(nextActivity, 1, false)
                    HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(nextActivity) == 0 -> DeviceServiceProvider(
                        nextActivity,
                        2,
                        false
                    )
                    else -> null
                }

                // With neither service present, service is null and so is the location.
                location = service?.getLastLocation()
            }
        } catch (e: Throwable) {
            // Cancellation is passed on. A resolvable failure shows the system resolution screen.
            // Any other failure is dropped, and the location stays null.
            if (e is CancellationException) throw e
            if (e is ResolvableApiException) {
                val resolution = e.resolution
                val sender = resolution.intentSender
                // The exception's pending intent is wrapped for the launcher; its outcome goes to
                // onResolution.
                val intentSenderRequest = IntentSenderRequest.Builder(sender).build()
                resolutionLauncher.launch(intentSenderRequest)
            }
        }
        // Sent after a successful lookup and after any non-cancellation failure, with null when no
        // location was read, so the store check reruns either way.
        viewModel.ordersFlow.tryEmit(location)
    }

    private fun onResolution(activityResult: ActivityResult) {
    }

    companion object {}

}
