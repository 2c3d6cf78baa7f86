/*
 * Sends the push token and a token id to the API, each paired with the id from DeviceIdProvider.
 * Both calls catch any Throwable and only print its stack trace, so a failed call never reaches
 * the caller.
 */
package app.data2

import app.data3.AdvertBannerDao
import app.data3.AppMessageDao
import app.data3.CartDao
import app.data3.CityRepository
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationRepository(
    private val identifyUtils: DeviceIdProvider,
    private val citiesDao: CityRepository,
    private val itemsDao: CartDao,
    val appMessageDao: AppMessageDao,
    advertBannerDao: AdvertBannerDao,
    val apiService: ApiService
) {

    /**
     * The one extra buffer slot lets a tryEmit succeed while a collector is still busy with the
     * previous value.
     */
    val rateLimiter = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    suspend fun registerDeviceToken(yandexToken: String) {
        try {
            val params = HashMap<String, Any>()
            params["device_token"] = identifyUtils.deviceId()
            params["id"] = yandexToken
            apiService.notificationsView(params)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    suspend fun sendYandexToken(tokenId: String) {
        try {
            apiService.yandexToken(tokenId, identifyUtils.deviceId())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
