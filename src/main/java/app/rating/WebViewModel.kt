package app.rating

import androidx.lifecycle.ViewModel
import app.data2.ParameterRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewModel @Inject constructor(
    val parametersRepository: ParameterRepository
): ViewModel() {

    /**
     * Starts empty, so collectors first receive "" until a URL is set.
     */
    val urlState: MutableStateFlow<String> = MutableStateFlow("")
    val url: StateFlow<String> = urlState.asStateFlow()

    /**
     * Follows the address of the page [type] from its parameter (the keys the web screen's loader
     * uses, as R8 left it in PhotoPickCoroutine.loadUrl). Types not listed give an empty key; a
     * missing parameter or value sets "".
     */
    suspend fun loadUrl(type: Int) {
        val key = when (type) {
            0 -> "URL_AGREEMENTS_ANDROID"
            1 -> "URL_PLATFOMNI"
            2 -> "URL_ABOUT"
            3 -> "URL_HOW_TO_ORDER"
            4 -> "URL_PAYMENT_OFFER"
            6 -> "TYPE_BONUS_RULES"
            7 -> "URL_JOBS"
            8 -> "URL_PARTNERSHIP"
            else -> ""
        }
        parametersRepository.observeParameters(key).collect { urlState.value = it.data?.value ?: "" }
    }
}
