/*
 * Reacts to each successful city resource with non-null data while the owner is at least started,
 * filling, disabling or enabling the checkout fragment's city field; other resources are ignored.
 */
package app.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal class CityFlowCollector(
    private val source: Flow<Resource<List<City>>>,
    private val lifecycleOwner: LifecycleOwner,
    private val target: CheckoutFragment
) {
    suspend fun collect() {
        source
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                if (it.isSucceed) {
                    // The received list is only checked for being non-null; the branches below
                    // read the fragment's data and the cities adapter instead.
                    it.data?.let {
                        // An existing delivery address wins: its city name is shown and nothing
                        // else changes. With no address and an empty adapter the field is
                        // disabled.
                        if (target.data.deliveryAddress != null) {
                            target.binding.city.setText(target.data.deliveryAddress!!.city)
                        } else if (target.citiesAdapter.isEmpty) {
                            target.binding.city.isEnabled = false
                        } else {
                            target.binding.city.isEnabled = true
                            // A blank address with cityId -1 is created and the same object is set
                            // as the view model's selectedAddress, so later edits to one are seen
                            // through the other.
                            target.data.deliveryAddress = DeliveryAddress(cityId = (-1), city = "", street = "", house = "")
                            target.checkoutViewModel.selectedAddress = target.data.deliveryAddress
                            target.citiesAdapter.filter.filter(target.binding.city.text)
                        }
                    }
                }
            }
    }
}
