/*
 * Tests StoresLoader for one city over FavoriteStoreRepository, an in-memory Room database and a
 * proxy that answers only getStores. The proxy returns three stores, each with a sort value and a
 * list of city ids. The loader's flow is read until its first result that is no longer loading,
 * and that result must hold only the stores of city 7, ordered by sort.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The store chooser's list: the stores fetched from /v3/stores are stored with their cities, and a city's stores come back in the server's sort order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoresLoaderTest {
    private lateinit var database: PzDatabase

    /**
     * Builds a store with the given id, sort value and city ids.
     */
    private fun store(id: Long, sort: Int, vararg cities: Long) = Store().apply {
        this.id = id
        this.sort = sort
        cityList = cities.toList()
    }

    // The server answers the stores list once; any other call fails the test.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        if (method.name != "getStores") throw IllegalStateException("unexpected call ${method.name}")
        // City 7 has store 1 (sort 2) and store 2 (sort 1); store 3 belongs only to city 8. For
        // city 7 the expected list is therefore [2, 1]: ascending sort, without store 3.
        SingleListResponse(listOf(store(1L, 2, 7L), store(2L, 1, 7L, 8L), store(3L, 0, 8L)), null)
    } as ApiService

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun aCitysStoresAreStoredAndListedInSortOrder() = runBlocking {
        val repository = FavoriteStoreRepository(
            AccountRepository(), database.suggestionDao(), database.parameterDao(), database.orderDao(), api
        )
        // Waits past the loading states for the finished result.
        val result = StoresLoader(repository, 7L, null, database.orderDao(), Store::class).asFlow().first { !it.isLoading }
        assertTrue(result.isSucceed)
        // data is untyped, so its elements are cast to Store to read their ids.
        assertEquals(listOf(2L, 1L), (result.data as List<*>).map { (it as Store).id })
    }
}
