/*
 * Holds the device id source, city store and API used for item feedback.
 */
package app.data2

import app.ui.DeviceIdProvider
import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

class ItemFeedbackRepository(
    val identifyUtils: DeviceIdProvider,
    val citiesDao: CityRepository,
    val api: ApiService
)
