package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

/**
 * The current-city store and the API, for the reminder and news requests (the reminders' skip,
 * accept and schedule calls use its API).
 */
class ReminderRepository(
    val citiesDao: CityRepository,
    val apiService: ApiService
)
