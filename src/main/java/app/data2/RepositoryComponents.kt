package app.data2

import app.data3.CityRepository
import app.data3.ReviewDao
import app.data3.WishlistDao
import com.cyroren.pz.api.ApiService

/**
 * A base repository component.
 */
class RepositoryComponents(
    val citiesDao: CityRepository,
    val groupsDao: WishlistDao,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
)
