/*
 * Fetches favourite stores page by page through BaseListFetcher's hooks, which cover the default
 * key, next key, timeout, saving and page loading. Each hook chooses its source by mode. The
 * source is held as Any and cast on every access, so its type must match the mode the hook uses.
 * Both modes request pages with "up" and 250.
 */
package app.data2

import app.data3.ReviewDao
import app.fetch.BaseListFetcher
import app.repository.CityRepository
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.FavoriteStore
import kotlin.reflect.KClass

// Mode 0 syncs favourite stores through FavoriteStoreRepository, any other mode delegates to CityRepository
class FavoriteStoresMediator(
    private val source: Any,
    fetchHelperDao: ReviewDao,
    type: KClass<*>,
    private val mode: Int
) :
    BaseListFetcher<FavoriteStore>(
        fetchHelperDao,
        type
    ) {

    /**
     * The cast runs on each access, so a mismatched source throws ClassCastException at first use,
     * not at construction.
     */
    private val favoriteStoreRepository: FavoriteStoreRepository
        get() = source as FavoriteStoreRepository

    private val cityRepository: CityRepository
        get() = source as CityRepository

    /**
     * Only mode 1 takes its key from the city repository; mode 0 and any other value use the base
     * fetcher's default.
     */
    override suspend fun defaultKey(): Any? = when (mode) {
        1 -> cityRepository.initialKey()
        else -> super.defaultKey()
    }

    override suspend fun nextPageKey(): Any? = when (mode) {
        0 -> favoriteStoreRepository.storesDao.nextKey()
        else -> cityRepository.loadNextKey()
    }

    override fun getTimeoutSeconds(): Long = when (mode) {
        1 -> cityRepository.timeoutSeconds()
        else -> super.getTimeoutSeconds()
    }

    /**
     * Mode 0 marks every received store as synced before handing the list to storesDao.clear.
     * Other modes pass the whole response to cityRepository.saveList.
     */
    override suspend fun saveResponse(response: BaseListResponse<FavoriteStore>) {
        when (mode) {
            0 -> favoriteStoreRepository.run {
                val list = response.list
                list.forEach { it.synced = true }
                storesDao.clear(list)
            }
            else -> cityRepository.saveList(response)
        }
    }

    /**
     * from and fresh pass through unchanged, and both sources receive the same "up" and 250
     * arguments.
     */
    override suspend fun fetchPage(from: Long?, fresh: Boolean?): BaseListResponse<FavoriteStore> {
        val response = when (mode) {
            0 -> favoriteStoreRepository.apiService.getFavoriteStores(from, null, fresh, "up", 250)
            else -> cityRepository.loadPage(from, fresh, "up", 250)
        }
        return response
    }
}
