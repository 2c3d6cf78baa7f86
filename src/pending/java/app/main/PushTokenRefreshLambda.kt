package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PushTokenRefreshLambda(private val kind: Int, private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val token = viewModel.pushTokenId.fetchToken()
                // A null token means nothing is sent.
                if (token != null) {
                    viewModel.clientRepository.sendPushToken(token)
                }
            }
            else -> {
                // Logged-in state is cleared only after 5000 ms; cancelling the scope first skips
                // it.
                delay(5000)
                viewModel.loggedInState.value = false
            }
        }
    }
}
