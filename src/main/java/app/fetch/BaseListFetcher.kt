/*
 * Pages through a list endpoint and saves each page until a short page arrives, then records a
 * success entry for the current cursor and defaultKey. Subclasses supply fetchPage, saveResponse
 * and nextPageKey. The next key is reread after each save, so saveResponse determines which page
 * comes next. On any error, the request entry for the cursor is deleted and the error is rethrown.
 */
package app.fetch

import app.data3.ReviewDao
import app.ui.UiUtils
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.LastSuccess
import java.util.concurrent.TimeUnit

abstract class BaseListFetcher(
    val fetchHelperDao: ReviewDao,
    val cursorSource: () -> String?
) {
    lateinit var data: BaseListResponse<*>

    suspend fun fetchAll() {
        // A false answer from the DAO ends the call before any fetch.
        if (!saveLastSuccess()) return
        // Explicit false only when no page key is stored yet, otherwise left unset
        val resetUI: Boolean? = if (nextPageKey() == null) false else null
        // One past the stored key, e.g. 4 gives 5; with none stored, null is passed.
        var next = nextPageKey()?.inc()
        try {
            data = UiUtils.retryWithDefaults {
                fetchPage(next, resetUI)
            } as BaseListResponse<*>

            saveResponse(data)
            next = nextPageKey()?.inc()

            // A page of 250 or more items may have a successor; a shorter page ends the loop.
            while (data.size >= PAGE_SIZE) {
                data = UiUtils.retryWithDefaults {
                    fetchPage(next, resetUI)
                } as BaseListResponse<*>
                saveResponse(data)
                next = nextPageKey()?.inc()
            }
            val currentTime = cursorSource() ?: return
            fetchHelperDao.persist(
                LastSuccess.instance(currentTime, defaultKey())
            )
        } catch (error: Throwable){
            val currentTime = cursorSource()
            if (currentTime != null) {
                fetchHelperDao.deleteLastRequest(currentTime)
            }
            error.printStackTrace()
            throw error
        }
    }

    suspend fun saveLastSuccess(): Boolean {
        // Without a cursor, fetching proceeds unchecked.
        val currentTime = cursorSource() ?: return true
        val key = defaultKey()
        return fetchHelperDao.saveLastSuccess(getTimeoutSeconds(), currentTime, key)
    }

    /**
     * 60 minutes gives 3600 seconds.
     */
    open fun getTimeoutSeconds(): Long = TimeUnit.MINUTES.toSeconds(60L)

    abstract suspend fun saveResponse(response: BaseListResponse<*>)
    abstract suspend fun fetchPage(pageKey: Long?, resetUI: Boolean?): BaseListResponse<*>
    abstract suspend fun nextPageKey(): Long?
    open suspend fun defaultKey(): String = ""

    companion object {
        private const val PAGE_SIZE = 250
    }
}
