/*
 * Lets the user choose a delivery address from server suggestions and a map, then asks its
 * delivery cost and moves on to checkout. Text typed in the street field goes to
 * viewModel.searchQueries, and the suggestions come back through searchResults into
 * addressAdapter. Picking a suggestion sets viewModel.selectedAddress, and each point from
 * viewModel.client recentres the camera and replaces the pin. The checkout button runs a
 * SubmitDeliveryAddressJob whose Resource reaches renderResource, which opens CheckoutFragment.
 * Map objects opened in initMap are kept in closeables and closed by the next initMap or by
 * onDestroyView, and the arguments must hold ARGS_CART_CHECK.
 */
package app.checkout

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.OrderDeliveryCost
import com.cyroren.pz.valueobject.Resource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.huawei.hms.api.HuaweiApiAvailability

import javax.inject.Inject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.imaging.isGranted
import permissions.PermissionRequester
import app.binding2.AddressFormBinding
import app.checkout3.CheckoutFragment
import app.decoration.OverlayDividerDecoration
import app.mapview.awaitMap
import app.section.addSections
import app.system.DeviceServiceProvider
import app.ui.MultiTextWatcher
import app.ui.PhoneNumberWatcher
import app.ui.UiUtils
import app.ui.clicks
import app.ui.dpToPx
import app.ui.getErrorDescription
import app.ui.shell.BaseFragment
import app.ui.showErrorDialogWithCallback
import app.ui.textChanges
import by.kirich1409.viewbindingdelegate.viewBinding
import spay.sdk.SPaySdkApp

import ru.alneria.sdk.DGis
import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Anchor
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapObjectManager
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.map.ZIndex
import ru.alneria.sdk.map.Zoom
import ru.alneria.sdk.map.imageFromResource

class DeliveryAddressesFragment : BaseFragment() {
  val viewBinding by viewBinding(AddressFormBinding::bind)
  /**
   * Holds the map, the camera-position subscription and both object managers opened by initMap. It
   * is null until the first initMap, and onDestroyView closes and drops them.
   */
  private var closeables: MutableList<AutoCloseable>? = null

  /**
   * Set only after awaitMap succeeds and cleared in onDestroyView; moveCamera and locateUser do
   * nothing while it is null.
   */
  private var map: Map? = null
  /**
   * Holds only the chosen-address marker, because showPin empties it before adding.
   */
  private var pinManager: MapObjectManager? = null
  private var locationManager: MapObjectManager? = null
  /**
   * Updated on every camera move and kept as a fragment field, so it outlives the view; the next
   * initMap applies it and the recreated map opens where the last one stopped.
   */
  private var pendingCameraPosition: CameraPosition? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * The factory must be injected before viewModel is first read, which happens in onViewCreated.
   */
  internal val viewModel by viewModels<CheckoutViewModel> { viewModelFactory }

  private val addressAdapter by lazy { AddressSectionAdapter() }

  /**
   * Built on first access from viewBinding.bottomSheet, so it must not be read before the view
   * exists; the user cannot drag the sheet.
   */
  val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
    val behavior = BottomSheetBehavior.from<View>(viewBinding.bottomSheet)
    behavior.isDraggable = false
    behavior.addBottomSheetCallback(
      object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(p0: View, p1: Int) {
          when (p1) {
            BottomSheetBehavior.STATE_SETTLING -> {
              // A sheet settling with its top at 0 fills the parent, so the half-expanded ratio
              // becomes the largest float below 1f and the half state stays nearly full height;
              // otherwise the ratio returns to 0.5.
              if (p0.top == 0) {
                behavior.halfExpandedRatio = Math.nextDown(1f)
              } else {
                behavior.halfExpandedRatio = 0.5f
              }
            }
          }
        }

        override fun onSlide(p0: View, p1: Float) {
        }
      },
    )
    behavior
  }

  /**
   * Registered as a field initializer so it exists before the fragment is created, which the
   * activity result API requires; getCurrentLocation launches it with the location services'
   * resolution intent.
   */
  private val resolutionLauncher =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
    }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super<BaseFragment>.onViewCreated(view, savedInstanceState)
    // System-bar insets become root padding in onApplyWindowInsets.
    ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, ::onApplyWindowInsets)

    with(viewBinding) {
      phone.addTextChangedListener(MultiTextWatcher(phoneInput))
      phone.addTextChangedListener(PhoneNumberWatcher())
      // Caps the formatted phone text at 18 characters, separators included.
      phone.filters = arrayOf(InputFilter.LengthFilter(18))
      phone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
          person.startAnimation()
        } else {
          person.endAnimation()
        }
      }
      street.addTextChangedListener(MultiTextWatcher(street, 0))
      appartment.addTextChangedListener(MultiTextWatcher(appartment, 0))
    }

    val concatAdapter = ConcatAdapter()
    val linearLayoutManager = LinearLayoutManager(activity)
    concatAdapter.addSections(addressAdapter)
    viewBinding.addressesRecyclerView.run {
      layoutManager = linearLayoutManager
      itemAnimator = DefaultItemAnimator()
      addItemDecoration(
        OverlayDividerDecoration(
          ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
          linearLayoutManager.orientation,
          false,
        ),
      )
      adapter = concatAdapter
    }

    // Runs initMap every time the view reaches STARTED and cancels it below STARTED; each run
    // closes the objects of the previous one before opening new ones.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        initMap()
      }
    }
    viewLifecycleOwner.let { owner ->
      owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          viewModel.resourceFlow.collect { renderResource(it) }
        }
      }
    }
    viewLifecycleOwner.let { owner ->
      owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          viewModel.eventsReadOnly.collect { event ->
            when (event) {
              is CheckoutEvent.SetBottomSheetVisibility -> {
                viewBinding.bottomSheet.visibility = if (event.isVisible) View.VISIBLE else View.GONE
              }

              // The delivery cost asked for the chosen address (SubmitDeliveryAddressJob).
              is Resource<*> -> {
                // The cast is unchecked, so only Resource values carrying OrderDeliveryCost may
                // come through the events flow.
                @Suppress("UNCHECKED_CAST")
                renderResource(event as Resource<OrderDeliveryCost>)
              }

              else -> {
              }
            }
          }
        }
      }
    }
    viewLifecycleOwner.let { owner ->
      owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          viewModel.searchResults.collect { addressAdapter.update(it) }
        }
      }
    }
    // The typed address searches the server's suggestions, which the list above the form shows.
    viewBinding.street.textChanges()
      .map { it.toString().trim() }
      .filter { it.isNotBlank() }
      .onEach { viewModel.searchQueries.emit(it) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    // A listed address is chosen: the form shows it and the map centres on it and pins it.
    addressAdapter.onEditAddressFlow
      .onEach { address ->
        viewModel.selectedAddress = address
        // Filling the street field also fires its text-change flow, so the chosen address text is
        // sent as a new search query too.
        viewBinding.street.setText(address.addressText)
        viewModel.initialize()
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    viewBinding.checkout.clicks()
      .onEach { askDeliveryCost() }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    viewLifecycleOwner.let { owner ->
      owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          // Each emitted point moves the camera and replaces the single pin, so only the latest
          // point is marked.
          viewModel.client.collect { point ->
            moveCamera(point)
            showPin(point)
          }
        }
      }
    }
    viewModel.initialize()
  }

  override fun onDestroyView() {
    // Clearing map first makes moveCamera and locateUser no-ops during teardown; markers are
    // removed before the managers and the map are closed through closeables.
    map = null
    pinManager?.removeAll()
    pinManager = null
    locationManager?.removeAll()
    locationManager = null
    closeables?.forEach { closeable ->
      closeable.close()
    }
    closeables?.clear()
    closeables = null
    super<BaseFragment>.onDestroyView()
  }

  override fun getLayoutId(): Int = R.layout.fragment_delivery_addresses

  override fun getTitle(context: Context): String = getString(R.string.label_delivery_address)

  /**
   * The progress bar and the bottom sheet are shown in turn: while loading the progress bar is
   * visible and the sheet hidden, otherwise the reverse. On success the form values go to
   * CheckoutFragment, and on error a dialog shows the error's description.
   */
  private fun renderResource(resource: Resource<OrderDeliveryCost>) = with(viewBinding) {
    val loading = resource.isLoading
    progressBar.isVisible = loading
    bottomSheet.isVisible = loading.not()

    when (resource.status) {
      Resource.Status.LOADING -> {
      }

      Resource.Status.SUCCESS -> {
        // Sends the analytics event only when an address is selected; the navigation below runs
        // either way.
        viewModel.selectedAddress?.let { address ->
          AnUtils.reportYandexEvent(
            "checkout_confirm_order_detail_delivery_adress",
            mapOf(
              "Process" to "checkout",
              "Action" to "confirm",
              "Object" to "order_detail",
              "Object description" to "delivery_adress",
              "adress" to address.addressText,
            ),
          )
        }
        val deliveryCost = resource.data
        val selectedAddress = viewModel.selectedAddress
        val name = name.text.toString()
        val phone = phone.text.toString()
        // requireArguments throws if the fragment has no arguments; a missing promocode becomes an
        // empty string.
        val promocode = requireArguments().getString("ARGS_PROMOCODE") ?: ""
        // Uses the typed getParcelable on API 33 and later and the deprecated call below it; the
        // !! throws if ARGS_CART_CHECK is absent.
        val cartCheck =
          arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              args.getParcelable("ARGS_CART_CHECK", CartCheck::class.java)
            } else {
              @Suppress("DEPRECATION")
              args.getParcelable<CartCheck>("ARGS_CART_CHECK")
            }
          }!!
        // The cost, address, name, phone, promocode and cart check are handed on under the keys
        // the checkout screen reads.
        val checkoutFragment = CheckoutFragment()
        checkoutFragment.arguments =
          bundleOf(
            ARGS_DELIVERY_COST to deliveryCost,
            "ARGS_DELIVERY_ADDRESS" to selectedAddress,
            "ARGS_NAME" to name,
            "ARGS_PHONE" to phone,
            "ARGS_DELIVERY_ADDRESS" to selectedAddress,
            "ARGS_PROMOCODE" to promocode,
            "ARGS_CART_CHECK" to cartCheck,
          )
        navigate(checkoutFragment)
      }

      // Both the analytics event and the dialog are skipped when the resource carries no error.
      Resource.Status.ERROR -> {
        resource.error?.let { error ->
          val alertText = error.getErrorDescription(requireContext())
          AnUtils.reportYandexEvent(
            "checkout_show_alert_no_delivery",
            mapOf(
              "Process" to "checkout",
              "Action" to "show",
              "Object" to "alert",
              "Object description" to "no_delivery",
              "alert_text" to alertText,
            ),
          )
        }
        resource.error?.let {
          it.showErrorDialogWithCallback(
            requireContext(),
          )
        }
      }
    }
  }

  /**
   * Asks the delivery cost for the chosen address with the form's apartment, building and comment;
   * the answer reaches [renderResource] through the view model's events. Without a chosen address
   * the form says so.
   */
  private fun askDeliveryCost() = with(viewBinding) {
    val address = viewModel.selectedAddress
    if (address == null) {
      UiUtils.showMessageDialog(requireContext(), getString(R.string.error_choose_address))
      return@with
    }
    // An address the list does not hold is new, and is saved once its cost is known.
    val isNewAddress = !addressAdapter.items.contains(address)
    // These edits change the same object held in viewModel.selectedAddress, so the view model sees
    // them. Empty or non-numeric apartment text such as "12a" becomes 0, and an empty building
    // becomes null.
    address.appartment = appartment.text.toString().toIntOrNull() ?: 0
    address.houseBuilding = houseBuilding.text.toString().ifEmpty { null }
    address.comment = comment.text.toString()
    // Throws if the arguments lack a cart check.
    val cartCheck = BundleCompat.getParcelable(requireArguments(), "ARGS_CART_CHECK", CartCheck::class.java)!!
    val promocode = requireArguments().getString("ARGS_PROMOCODE").orEmpty()
    // False when the payment SDK has no application to check readiness against.
    val sberpayAvailable = SPaySdkApp.getInstance().run { application?.let { isReadyForSPaySdk(it) } == true }
    val job = SubmitDeliveryAddressJob(
      address, cartCheck, viewModel, promocode, phone.text.toString(), name.text.toString(), sberpayAvailable, isNewAddress,
    )
    // Runs in viewModelScope so the request survives view recreation; its result arrives through
    // viewModel.eventsReadOnly.
    viewModel.viewModelScope.launch { job.run() }
  }

  private fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat,
  ): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    // Only top and bottom padding change; the insets are returned unconsumed so child views still
    // receive them.
    v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
    return insets
  }

  private suspend fun initMap() {
    closeables?.forEach { closeable ->
      closeable.close()
    }
    closeables = mutableListOf()
    // Returns with closeables empty and no map set when the map view yields no map.
    val map = viewBinding.mapView.awaitMap() ?: return
    // Restore the camera position saved before the view was recreated
    pendingCameraPosition?.let {
      // Moving with zero duration and then stopping applies the saved position at once, before the
      // camera subscription below is added.
      map.camera.move(it, Duration.ZERO)
      map.camera.processMovementAndStop()
    }
    closeables?.add(map)

    closeables?.add(
      map.camera.positionChannel.connect {
        pendingCameraPosition = it
      },
    )
    this@DeliveryAddressesFragment.map = map

    pinManager = MapObjectManager(map)
    closeables?.add(pinManager!!)
    locationManager = MapObjectManager(map)
    closeables?.add(locationManager!!)
    // Called last because it needs map and locationManager in place.
    locateUser()
  }

  /**
   * Keeps the current zoom and pads the bottom by the visible height of the bottom sheet. For
   * example, a sheet showing 400 px gives a bottom padding of 400, so the target centres in the
   * map area above the sheet; a hidden sheet gives 0.
   */
  fun moveCamera(point: GeoPoint) {
    map?.camera?.run {
      val rect = Rect()
      // Keep the target above the visible part of the bottom panel
      padding =
        Padding(
          32.dpToPx(),
          134.dpToPx(),
          32.dpToPx(),
          if (viewBinding.bottomSheet.getGlobalVisibleRect(rect)) rect.height() else 0,
        )
      move(
        CameraPosition(point, position.zoom),
      )
    }
  }

  /**
   * Asks for coarse and fine location. If they are refused and any is permanently denied, a dialog
   * offers the app's settings page; any other refusal returns silently. A known location moves the
   * camera to it at zoom 15 and adds a user-location marker.
   */
  private suspend fun locateUser() {
    val wrappedAdapter = PermissionRequester(requireActivity())
    val permissionState =
      wrappedAdapter.request(
        arrayOf(
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION,
        ),
      )
    if (isGranted(permissionState).not()) {
      if (permissionState.any { it.isPermanentlyDenied }) {
        MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
          .setTitle(R.string.title_need_permission)
          .setMessage(R.string.label_give_location_permissions)
          .setPositiveButton(R.string.button_goto_settings) { _, _ ->
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName))
              .also {
                startActivity(it)
              }
          }.create()
          .show()
      }
      return
    }
    getCurrentLocation()?.let { geo ->
      map?.camera?.let {
        it.move(CameraPosition(geo, Zoom(15f)))
      }
      locationManager?.addObject(
        Marker(
          MarkerOptions(
            position = GeoPointWithElevation(geo),
            icon = imageFromResource(DGis.context(), R.drawable.ic_user_location_arrow),
          ),
        ),
      )
    }
  }

  /**
   * Either location permission is enough. Google Play services are tried first, then Huawei Mobile
   * Services, and with neither available the result is null. Any exception also ends in null,
   * after a resolvable one launches its resolution dialog.
   */
  private suspend fun getCurrentLocation(): GeoPoint? {
    try {
      val context = requireActivity()
      val location: Location? =
        if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION,
          ) == PermissionChecker.PERMISSION_GRANTED ||
          ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
          ) == PermissionChecker.PERMISSION_GRANTED
        ) {
          val googlePlayServicesAvailability = GoogleApiAvailability.getInstance()
          when {
            googlePlayServicesAvailability.isGooglePlayServicesAvailable(context) ==
              ConnectionResult.SUCCESS -> {
              DeviceServiceProvider(context, 1, false)
            }

            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) ==
              ConnectionResult.SUCCESS -> {
              DeviceServiceProvider(context, 2, false)
            }

            else -> {
              null
            }
          }?.getLastLocation()
        } else {
          null
        }

      return location?.let {
        GeoPoint(it.latitude, it.longitude)
      }
    } catch (e: Throwable) {
      // Location settings may be fixable by the user through the services' resolution dialog
      if (e is ResolvableApiException) {
        val request = IntentSenderRequest.Builder(e.resolution.intentSender).build()
        resolutionLauncher.launch(request)
      } else if (e is com.huawei.hms.common.ResolvableApiException) {
        // The Huawei exception's resolution can be null, so it is checked before building the
        // request.
        if (e.resolution?.intentSender != null) {
          val request = IntentSenderRequest.Builder(e.resolution.intentSender).build()
          resolutionLauncher.launch(request)
        }
      }
    }
    return null
  }

  /**
   * Removes the previous pin first, so at most one address marker exists. The (0.5, 0.5) anchor
   * puts the icon's centre on the point, and the pin appears without animation.
   */
  fun showPin(point: GeoPoint) {
    pinManager?.removeAll()
    pinManager?.addObject(
      Marker(
        MarkerOptions(
          position = GeoPointWithElevation(point),
          icon = imageFromResource(DGis.context(), R.drawable.ic_pin_me),
          text = " ",
          anchor = Anchor(0.5f, 0.5f),
          zIndex = ZIndex(0),
          animatedAppearance = false,
        ),
      ),
    )
  }

  companion object {
    /**
     * The key CheckoutFragment receives the delivery cost under; renderResource uses it when
     * building the checkout arguments.
     */
    const val ARGS_DELIVERY_COST = "ARGS_DELIVERY_COST"
  }
}
