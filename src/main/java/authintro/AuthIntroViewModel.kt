package authintro

import androidx.lifecycle.ViewModel
import push.token.PushTokenFetcher
import repository.PushTokenRepository

/** The sign-in intro model; ResumableTask sends the device's push token through it. */
class AuthIntroViewModel(val tokenProvider: PushTokenFetcher, val tokenRepository: PushTokenRepository) : ViewModel()
