package app.data2

import app.data3.CityRepository as CitiesDao
import com.cyroren.pz.api.ApiService

/**
 * The news repository: the current-city store and the API.
 */
class CityRepository(
    val citiesDao: CitiesDao,
    val apiService: ApiService,
)

/** The name the news view model's graph and ContentFetcher give this repository. */
typealias NewsRepository = CityRepository
