package app.data2

import app.data3.CityRepository as CitiesDao
import com.cyroren.pz.api.ApiService

/**
 * The news repository: the current-city store and the API.
 */
class NewsRepository(
    val citiesDao: CitiesDao,
    val apiService: ApiService,
)
