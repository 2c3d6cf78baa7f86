package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

/**
 * The current-city store and the API, for the reminder and news requests.
 */
class CityRepository2(
    val citiesDao: CityRepository,
    val apiService: ApiService
)

/** The reminder requests' name for it (the skip, accept and schedule calls use its API). */
typealias ReminderRepository = CityRepository2
