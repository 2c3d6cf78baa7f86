package app.main

import androidx.lifecycle.viewModelScope

/**
 * Registers the device's push token with the session: the token from the push services goes to
 * the client repository, as the view model does on start (PushTokenRefreshLambda kind 0).
 */
suspend fun MainViewModel.setupSessionFcm() {
    PushTokenRefreshLambda(0, this).invoke(viewModelScope)
}
