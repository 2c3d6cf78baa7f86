/*
 * Runs ActivityComponent2 with the fragment and address form binding each time the view lifecycle
 * reaches state. That run is cancelled when the lifecycle drops below state. run suspends until
 * the lifecycle is destroyed.
 */
package app.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.AddressFormBinding

class LifecycleCollectCoroutine(
    private val scope: DeliveryAddressesFragment,
    private val state: Lifecycle.State,
    private val fragment: DeliveryAddressesFragment,
    private val v: AddressFormBinding
) {

    suspend fun run() {
        // viewLifecycleOwner throws if the fragment has no view at this point.
        scope.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            ActivityComponent2(fragment, v, null).run()
        }
    }
}
