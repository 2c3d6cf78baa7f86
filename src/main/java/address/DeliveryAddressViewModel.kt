package address

import androidx.lifecycle.ViewModel
import app.data2.DeliveryAddressSaver
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableStateFlow

/** The saved delivery addresses (ResumableTask case 2 syncs them into [addresses]). */
class DeliveryAddressViewModel(val repository: DeliveryAddressSaver) : ViewModel() {
    val addresses = MutableStateFlow<Resource<*>>(Resource.loading<Any?>())
}
