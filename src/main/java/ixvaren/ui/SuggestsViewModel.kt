/*
 * Turns each query into a stream of suggestions. transformLatest cancels the work for a query as
 * soon as a newer one arrives, and the empty initial query starts a first run.
 */
package ixvaren.ui

import androidx.lifecycle.ViewModel
import app.data2.DeliveryAddressSaver
import app.checkout.SuspendBlock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

class SuggestsViewModel(addressesRepository: DeliveryAddressSaver) : ViewModel() {
    val queryState: MutableStateFlow<String?> = MutableStateFlow("")
    val suggests =
        queryState.transformLatest(SuspendBlock(null, addressesRepository, 19))
}
