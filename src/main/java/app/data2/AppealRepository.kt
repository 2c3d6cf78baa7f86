package app.data2

import app.data3.ReviewDao
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import dao.ListEntityDao

/**
 * Only groups the appeal types DAO, the device id, the fetch helper DAO and the API service for
 * callers (the graph builds it through ServiceFactory2 kind 0).
 */
class AppealRepository(
    val appealTypeDao: ListEntityDao,
    val identifyUtils: DeviceIdProvider,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
)
