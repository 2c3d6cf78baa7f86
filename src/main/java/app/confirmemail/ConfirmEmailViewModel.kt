package app.confirmemail

import androidx.lifecycle.ViewModel
import app.data2.SessionRepository
import app.search.SearchTask
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * The email confirmation screen's view model; ServiceProvider (case 25) builds it from the session
 * repository.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ConfirmEmailViewModel(val authRepository: SessionRepository) : ViewModel() {

    /**
     * The codes the user enters. SearchTask (case 9) takes each one as the code to confirm for the
     * current session. One buffer slot lets tryEmit from a click succeed without suspending.
     */
    val b = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The confirmation's session (the screen's EmailValidateResponse); the latest is kept. */
    val sessions = MutableSharedFlow<String>(replay = 1)

    /** Each entered code confirmed for the latest session (SearchTask case 9): its Resource states. */
    val confirmation: Flow<Any?> = sessions.transformLatest(SearchTask(9, this, authRepository)::invoke)
}
