package app.confirmemail

import androidx.lifecycle.ViewModel
import app.data2.SessionRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The email confirmation screen's view model; ServiceProvider (case 25) builds it from the session
 * repository.
 */
class ConfirmEmailViewModel(val authRepository: SessionRepository) : ViewModel() {

    /**
     * The codes the user enters. SearchTask (case 9) takes each one as the code to confirm for the
     * current session. One buffer slot lets tryEmit from a click succeed without suspending.
     */
    val b = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
