/*
 * Holds the confirm-code screen's request pipelines. Each MutableSharedFlow channel takes an input
 * from the fragment, and flatMapLatest turns it into a call on the session repository whose flow
 * the fragment collects. A newer input cancels collection of the previous call's flow.
 * sendAuthToken links a confirmed token to the loading pipeline.
 */
package app.chat2

import androidx.lifecycle.ViewModel
import app.data2.SessionRepository as AuthContext
import app.data2.ParametersRepository
import com.cyroren.pz.valueobject.AuthResponse
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

class ConfirmCodeViewModel(
    val clientRepository: AuthContext,
    parametersRepository: ParametersRepository
) : ViewModel() {

    /**
     * Help text for the screen, looked up under the PHONE_HELP key.
     */
    val phoneHelpParameter = parametersRepository.observeParameters("PHONE_HELP")

    /**
     * The one buffered slot lets tryEmit succeed without a waiting collector. Values emitted while
     * nothing is subscribed are not kept.
     */
    val resendChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val resendFlow =
        resendChannel.flatMapLatest {
            clientRepository.getRegistryCode(it)
        }

    val confirmChannel = MutableSharedFlow<Triple<String, String?, String>>(extraBufferCapacity = 1)

    val confirmFlow =
        confirmChannel.flatMapLatest {
            // Request body keys are login, extraType and code, taken from the triple in that
            // order.
            clientRepository.confirmCode(HashMap<String, Any>().apply {
                put("login", it.first)
                put("extraType", it.second.toString())
                put("code", it.third)
            })
        }

    /**
     * Errors emitted here go through the repository's emitError before the fragment shows them.
     */
    val errorChannel = MutableSharedFlow<Resource<Any>>(extraBufferCapacity = 1)

    val errorFlow =
        errorChannel.flatMapLatest {
            clientRepository.emitError(it)
        }

    val registerChannel = MutableSharedFlow<Resource<AuthResponse>>(extraBufferCapacity = 1)

    /**
     * Each emitted result triggers getTypeRegister. The fragment only uses these emissions to
     * restart the timer.
     */
    val registerFlow =
        registerChannel.flatMapLatest {
            clientRepository.getTypeRegister(it)
        }

    val loadingChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * The repository's setLoading receives the token. The flags it emits drive the fragment's
     * spinner and the end of login.
     */
    val loadingFlow =
        loadingChannel.flatMapLatest {
            clientRepository.setLoading(it)
        }

    fun sendAuthToken(authToken: String) {
        loadingChannel.tryEmit(authToken)
    }
}
