package app.data2

import app.data3.CityRepository as CitiesDao
import com.cyroren.pz.api.ApiService

/**
 * Holds only a private cities DAO and a private API service.
 */
class CityRepository(
    private val citiesDao: CitiesDao,
    private val apiService: ApiService,
)
