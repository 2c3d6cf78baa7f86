package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

/**
 * Pairs the current-city store with the API.
 */
class CityRepository3(
    val citiesDao: CityRepository,
    val api: ApiService
)

/** The name the articles view models give this repository (the graph passes a CityRepository3). */
typealias ArticlesRepository = CityRepository3
