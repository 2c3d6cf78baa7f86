/*
 * Builds Paging 3 pagers with ten-item pages over the API and pairs each Pager with its loader's
 * meta in a PagerWithMeta. getPager draws pages from a NotificationsLoader bound to this factory.
 * createPager draws them from a ContentFeedCall chosen by isMain.
 */
package app.data2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.data3.CityRepository
import app.paging.PagerWithMeta
import com.cyroren.pz.api.ApiService

class OffersPagerFactory(val citiesDao: CityRepository, val apiService: ApiService) {
    fun getPager(): PagerWithMeta {
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        val notifications = NotificationsLoader(
            this,
            null,
            3
        )
        // The pages pass unchanged (the list step, ScreenCoroutine case 9, returns its list).
        val loader = ApiPagedLoader(notifications, { list: List<Any> -> list }, null, null)
        // Pager calls this lambda for each new generation, so every refresh gets a fresh
        // PagingSource from the same loader, and all of them share its meta.
        return PagerWithMeta(Pager(config) { loader.createPagingSource() }, loader.meta)
    }

    companion object {
        @JvmStatic
        fun createPager(factory: OffersPagerFactory, isMain: Boolean): PagerWithMeta {
            val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
            val feed = ContentFeedCall(isMain, factory)
            // The pages pass unchanged (ScreenCoroutine case 10 returns its list).
            val loader = ApiPagedLoader(feed, { list: List<Any> -> list }, null, null)
            return PagerWithMeta(Pager(config) { loader.createPagingSource() }, loader.meta)
        }
    }
}
