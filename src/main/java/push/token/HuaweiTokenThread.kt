package push.token

import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Fetches the HMS push token off the main thread, as HMS requires, and resumes [continuation] with
 * it; null when HMS gives no token or fails.
 */
class HuaweiTokenThread(
    private val fetcher: PushTokenFetcher,
    private val continuation: Continuation<String?>
) : Thread() {

    override fun run() {
        val token = try {
            val appId = AGConnectOptionsBuilder().build(fetcher.application).getString("client/app_id")
            HmsInstanceId.getInstance(fetcher.application).getToken(appId, "HCM")
        } catch (e: Exception) {
            null
        }
        continuation.resume(token)
    }
}
