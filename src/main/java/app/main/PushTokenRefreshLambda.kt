/*
 * Suspending block run against a MainViewModel. Kind 0 fetches a push token and, if one comes
 * back, sends it with a flag telling whether Huawei Mobile Services are available. Other kinds
 * wait five seconds and then set loggedInState to false.
 */
package app.main

import com.cyroren.pz.valueobject.PushToken
import com.google.android.gms.common.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PushTokenRefreshLambda(private val kind: Int, private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val token = viewModel.pushTokenId.fetchToken()
                if (token != null) {
                    // The fetcher takes the token from Huawei services whenever they are available.
                    val isHcm = HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(viewModel.pushTokenId.application) == ConnectionResult.SUCCESS
                    viewModel.clientRepository.sendPushToken(PushToken(token, isHcm))
                }
            }
            else -> {
                // delay suspends without blocking, so cancelling the calling scope within these
                // 5000 ms leaves loggedInState unchanged.
                delay(5000)
                viewModel.loggedInState.value = false
            }
        }
    }
}
