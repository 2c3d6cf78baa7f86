package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

/**
 * The home banners' source: the current-city store and the API.
 */
class CityDataSource(
    val citiesDao: CityRepository,
    val apiService: ApiService
)
