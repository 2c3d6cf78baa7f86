/*
 * Fills an address form and map from either a suggestion item or a saved delivery address, and
 * connects the form's widgets, the map and the shared view-model flows to fragment handlers.
 * observeAddressForm starts every collector with launchIn, so none of them blocks the next. Some
 * run in the passed CoroutineScope and others in the view lifecycle scope, so they stop at
 * different times.
 */
package app.checkout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding2.AddressFormBinding
import com.cyroren.pz.valueobject.IxvaRen
import com.cyroren.pz.valueobject.DeliveryAddress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Collapses the sheet and scrolls the form to the top, then moves the camera and pin to the item's
 * coordinates. Only after that does it store the converted address as selected and set the address
 * text. The apartment, house and comment fields keep whatever they held before.
 */
internal suspend fun DeliveryAddressesFragment.`handleIxvaRen`(
    binding: AddressFormBinding,
    item: IxvaRen
) {
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    binding.scrollView.scrollTo(0, 0)
    // The pause suspends this coroutine, so the camera moves about 200 ms after the collapse
    // request, and a cancelled scope skips every later step.
    delay(200)
    moveCamera(GeoPoint(item.latitude, item.longitude))
    showPin(GeoPoint(item.latitude, item.longitude))
    val address = item.asDeliveryAddress
    viewModel.selectedAddress = address
    binding.addressField.apply {
        setText(item.address)
    }
}

/**
 * Unlike handleIxvaRen, this fills all four fields before collapsing the sheet. A null value shows
 * as empty text: an apartment of 12 shows "12", and null shows "".
 */
private suspend fun DeliveryAddressesFragment.`handleDeliveryAddress`(
    binding: AddressFormBinding,
    item: DeliveryAddress
) {
    viewModel.selectedAddress = item
    binding.addressField.apply {
        setText(item.addressText)
    }
    binding.apartmentField.apply {
        setText(item.appartment?.toString().orEmpty())
    }
    binding.houseField.apply {
        setText(item.houseBuilding.orEmpty())
    }
    binding.commentField.apply {
        setText(item.comment.orEmpty())
    }
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    binding.scrollView.scrollTo(0, 0)
    delay(200)
    moveCamera(GeoPoint(item.latitude, item.longitude))
    showPin(GeoPoint(item.latitude,item.longitude))
}

private suspend fun CoroutineScope.`observeAddressForm`(
    fragment: DeliveryAddressesFragment,
    binding: AddressFormBinding
) {
    val activity = fragment.requireActivity()
    // With conflate, if events arrive faster than onActivityEvent handles them, only the newest
    // waiting event is kept.
    callbackFlow { emitActivityEvents(activity) }
        .conflate()
        .onEach { fragment.onActivityEvent(it) }
        .launchIn(this)

    binding.mapView.observeMap()
        .onEach { fragment.onMapEvent(it) }
        .launchIn(this)
    binding.saveButton.clicksFlow()
        .onEach { binding.handleSaveClick() }
        .launchIn(this)
    binding.cancelButton.clicksFlow()
        .onEach { binding.handleCancelClick() }
        .launchIn(this)
    binding.pickupButton.clicksFlow()
        .onEach { fragment.onPickupClick() }
        .launchIn(this)
    // Any edit to the comment clears its error; the text built by mapLatest is not used further.
    binding.commentField
        .textChangesFlow()
        .mapLatest { binding.commentField.text?.toString().orEmpty() }
        .onEach { binding.commentFieldLayout.error = null }
        .launchIn(this)

    // Collected in the view lifecycle scope, so these run until the view is destroyed, independent
    // of the receiver scope.
    fragment.sharedViewModel
        .events
        .onEach { fragment.handleDeliveryAddress(binding, it) }
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

    fragment.sharedViewModel
        .eventsReadOnly
        .onEach { fragment.handleNavigationEvent(it) }
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

    binding.closeButton
        .clicks()
        .onEach { binding.suggestionsContainer.isVisible = !binding.suggestionsContainer.isVisible }
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

    binding.addressField
        .textChangesFlow()
        .onEach { binding.warning.isVisible = !fragment.isDeliveryAddressInTaganrog(it.toString()) }
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

    binding.addressField
        .viewEventsFlow()
        .onEach { fragment.handleAddressFieldEvent(this@observeAddressForm, binding, it) }
        .launchIn(this)

    // A click reads the field, drops blank text or a disabled field, and trims the rest, e.g. "
    // Main 5 " becomes "Main 5".
    binding.searchButton
        .clicks()
        .map { binding.addressField.text.toString() }
        .filter { it.isNotBlank() }
        .filter { binding.addressField.isEnabled }
        .map { it.trim() }
        .onEach { fragment.searchAddress(binding, it) }
        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

    // Runs right after the collectors are launched, because launchIn returns without waiting.
    fragment.initMap()
}
