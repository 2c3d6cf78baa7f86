package repository

import app.data2.SessionRepository
import com.cyroren.pz.valueobject.PushToken
import com.google.android.gms.common.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import push.token.PushTokenFetcher

/** The device's push token: fetched from Huawei or Google services and sent with the client's data. */
class PushTokenRepository(private val fetcher: PushTokenFetcher, private val sessionRepository: SessionRepository) {

    /** Fetches the current token and sends it; nothing is sent when there is none. */
    suspend fun refresh() {
        fetcher.fetchToken()?.let { send(it) }
    }

    /** Sends the token, marked as Huawei's when Huawei services are available (the fetcher's first choice). */
    suspend fun send(token: String) {
        val isHcm = HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(fetcher.application) == ConnectionResult.SUCCESS
        sessionRepository.sendPushToken(PushToken(token, isHcm))
    }
}
