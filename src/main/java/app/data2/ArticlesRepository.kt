package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

/**
 * Pairs the current-city store with the API, for the articles view models.
 */
class ArticlesRepository(
    val citiesDao: CityRepository,
    val api: ApiService
)
