package entry

import androidx.lifecycle.ViewModel
import push.token.PushTokenFetcher
import repository.PushTokenRepository

/** The entry screen model; ResumableTask sends the device's push token through it. */
class EntryViewModel(val tokenProvider: PushTokenFetcher, val tokenRepository: PushTokenRepository) : ViewModel()
