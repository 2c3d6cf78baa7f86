package app.data2

import androidx.room.util.performSuspending
import app.data3.CategoryDao
import app.data3.ConnectionQuery
import app.data3.ReviewDao
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.Faq

/**
 * Only groups the two DAOs and the API service for callers.
 */
class FetchRepository(
    val fetchHelperDao: CategoryDao,
    val faqDao: ReviewDao,
    val apiService: ApiService
) {
    /**
     * The stored FAQ sections that are not deleted (query 5 of the faq table).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFaqs(): List<Faq> =
        performSuspending(faqDao.database, true, false, ConnectionQuery(5)) as List<Faq>
}
