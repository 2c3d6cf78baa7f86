package app.data2

import app.data3.ReviewDao
import com.cyroren.pz.api.ApiService
import dao.ListEntityDao

/**
 * Only groups the appeal types DAO, the fetch helper DAO and the API service for callers.
 */
class AppealRepository(
    val appealTypeDao: ListEntityDao,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
)
