/*
 * Holds the phone screen's form state and turns requests into repository calls. Each request type
 * has a MutableSharedFlow with one extra buffer slot, and its result flow maps every emitted
 * string to a repository call. The ...Latest operators cancel a call still running when a newer
 * value arrives. Form inputs are MutableStateFlows that the fragment writes and that combine into
 * isSubmitEnabled.
 */
package app.auth.fragment

import androidx.lifecycle.ViewModel
import app.data2.AuthPreferences
import app.data2.ParametersRepository
import app.data2.PhoneAuthRequest
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest

class AuthViewModel(
    clientRepository: SessionRepository,
    val preferencesRepository: AuthPreferences,
    parametersRepository: ParametersRepository,
) : ViewModel() {
    val phoneRequestChannel =
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    @Suppress("UNCHECKED_CAST")
    val phoneRequestResult = phoneRequestChannel.flatMapLatest {
        PhoneAuthRequest(it, clientRepository, null).createFlow() as Flow<Resource<AuthResponse>>
    }

    val codeRequestChannel =
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * Emits exactly one value per phone: the repository call's return value.
     */
    val codeRequestResult = codeRequestChannel.mapLatest {
        clientRepository.confirmPhoneCode(phone = it)
    }

    private val sessionRequestChannel =
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    val sessionResult = sessionRequestChannel.mapLatest {
        clientRepository.checkSessionState(sessionCode = it)
    }

    val registerRequestChannel =
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    val registerResult = registerRequestChannel.mapLatest {
        clientRepository.registerUser(token = it)
    }
    /**
     * Sent to the code-confirmation destination; null unless something sets it.
     */
    val lastResponse = MutableStateFlow<String?>(null)
    val agreedState = MutableStateFlow<Boolean>(false)

    val phoneState = MutableStateFlow("")

    val typeState = MutableStateFlow<String>("TYPE_AUTH")

    val typeFlow = typeState.asStateFlow()

    // the phone field is full at 18 characters
    val isSubmitEnabled = combine(agreedState, phoneState, typeState) { b, phone, type ->
        (b || type == "TYPE_CHANGE_PHONE") && phone.length == 18
    }
}
