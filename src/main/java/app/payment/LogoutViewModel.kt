/*
 * Exposes a logout title that is read once from the SDK configuration during construction. It maps
 * the two dialog button events to an analytics event followed by a navigation event, both emitted
 * in viewModelScope.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import app.chat.util.SdkUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class LogoutViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository,
) : BaseViewModel(analyticsFacade, sPayDataContract, sPaySdkReducer) {

    val stateHolder: StateFlow<String?>

    init {
        // Starts empty, then receives the localized logout title (or "" if the config is unavailable)
        val titleFlow = MutableStateFlow<String?>(null)
        stateHolder = titleFlow.asStateFlow()
        // Any failure, including a missing config, becomes an empty string. Because this runs
        // inside init, collectors see the title or "" and never the initial null.
        titleFlow.value = try {
            val config = sPaySdkConfigRepository.config ?: throw NullConfigException.NULL_CONFIG
            config.localization.logoutFinalTitle
        } catch (e: Throwable) {
            ""
        }
    }

    fun onEvent(event: ScreenEvent) {
        // Other events are ignored, and within each coroutine the analytics emit always runs
        // before the navigation emit.
        when (event) {
            CardBindingState.secondary -> viewModelScope.launch {
                emit(Analytics.CLICK_LOGOUT_DIALOG_LOGOUT)
                emit(Event.Logout)
            }
            CardBindingState.primary -> viewModelScope.launch {
                emit(Analytics.CLICK_LOGOUT_DIALOG_TERMS)
                emit(Event.OpenTerms)
            }
        }
    }
}
