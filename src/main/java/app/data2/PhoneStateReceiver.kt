/*
 * Holds a city repository and an API service, and declares no behaviour.
 */
package app.data2

import app.data3.CityRepository
import com.cyroren.pz.api.ApiService

class PhoneStateReceiver(val citiesDao: CityRepository, val apiService: ApiService)
