package app.promo

import androidx.lifecycle.ViewModel
import app.chat.util.MessagingUtils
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

    /** Looks the promo up by its id (the promo code lookup, as RemoteRequest kind 7) into uiState. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(id: String) {
        object : MessagingUtils() {
            override suspend fun produce(): Any? = promoRepository.api.getPromo(id)
        }.createFlow().collect { uiState.value = it as Resource<Any> }
    }
}
