package home

import androidx.lifecycle.ViewModel
import push.token.PushTokenFetcher
import repository.PushTokenRepository

/** The home screen model; ResumableTask sends the device's push token through it. */
class HomeViewModel(val tokenProvider: PushTokenFetcher, val tokenRepository: PushTokenRepository) : ViewModel()
