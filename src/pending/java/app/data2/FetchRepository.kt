package app.data2

import app.data3.CategoryDao
import app.data3.ReviewDao
import com.cyroren.pz.api.ApiService

/**
 * Only groups the two DAOs and the API service for callers.
 */
class FetchRepository(
    val fetchHelperDao: CategoryDao,
    val faqDao: ReviewDao,
    val apiService: ApiService
)
