/*
 * Tests ParametersRepository.observeParameters over an in-memory Room database and a proxy that
 * answers only getParameters. The proxy returns served, or throws while served is null, and counts
 * every call in calls. finished() blocks until the stream emits its first non-loading Resource,
 * which is the outcome of one sync. The tests check that the value for a key is read from the
 * stored rows, that a second read inside the cache time makes no call, and that a failed sync does
 * not stop the next one.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Parameters are synced from the server into Room and observed by key (the network-bound resource). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParametersRepositoryTest {
    private lateinit var database: PzDatabase
    /**
     * The rows the server answers with; null makes the call fail.
     */
    private var served: List<Parameter>? = null
    /**
     * getParameters calls so far, used to show a repeated read is served from Room.
     */
    private var calls = 0

    // The server's side of getParameters: its rows, or a failure while it holds none.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        check(method.name == "getParameters")
        // Counted before any throw, so failed calls are counted too.
        calls++
        SingleListResponse(served ?: throw IllegalStateException("server error"), null)
    } as ApiService

    private val repository get() = ParametersRepository(database.favoriteItemDao(), database.orderDao(), api)

    private fun finished(key: String) = runBlocking {
        // Skips LOADING emissions and returns the first SUCCESS or ERROR.
        repository.observeParameters(key).first { it.status != Resource.Status.LOADING }
    }

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun serversRowsAreStoredAndObservedByKey() {
        // Two rows; only the one under URL_RULES should come back for that key.
        served = listOf(Parameter(1, Parameter.URL_RULES, "https://rules", version = 5), Parameter(2, "OTHER", "x", version = 6))
        val result = finished(Parameter.URL_RULES)
        assertEquals(Resource.Status.SUCCESS, result.status)
        assertEquals("https://rules", result.data?.value)
        // One call for the first read.
        assertEquals(1, calls)

        // A fresh sync is not repeated within the cache time.
        assertEquals("https://rules", finished(Parameter.URL_RULES).data?.value)
        // Still one: the second read did not reach the server.
        assertEquals(1, calls)
    }

    @Test
    fun failedSyncGivesAnErrorAndIsRetriedNextTime() {
        served = null
        // With no rows and a failing server the result is ERROR.
        assertEquals(Resource.Status.ERROR, finished(Parameter.URL_RULES).status)

        served = listOf(Parameter(1, Parameter.URL_RULES, "https://rules", version = 5))
        // The next read syncs again and now succeeds.
        assertEquals("https://rules", finished(Parameter.URL_RULES).data?.value)
    }
}
