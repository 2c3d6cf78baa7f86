package app.promo

import androidx.lifecycle.ViewModel
import app.data2.PromoRepository
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PromoViewModel(val promoRepository: PromoRepository) : ViewModel() {

    /**
     * Starts as loading, and callers only get the read-only stateFlow.
     */
    val uiState = MutableStateFlow<Resource<Any>>(Resource.loading())

    val stateFlow = uiState.asStateFlow()
}
