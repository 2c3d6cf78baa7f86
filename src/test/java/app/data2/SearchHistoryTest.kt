/*
 * Tests ItemsRepository's search history over an in-memory Room database. The api proxy throws on
 * any call, so saveSuggest, checkAndGetLastSuggest and checkSuggests must work from the database
 * alone. The repository also takes a ParametersRepository, a DeviceIdProvider and further daos,
 * which these calls leave unused. One suggestion is saved and then read back both as the newest
 * row and by a matching query.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.search.createCategorySuggestFromItem
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.db.PzDatabase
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

/** The search screen's history: a saved suggestion is stored in Room and read back as the newest row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryTest {
    private lateinit var database: PzDatabase

    // The history never reaches the server.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw IllegalStateException("unexpected call ${method.name}")
    } as ApiService

    /**
     * A getter, so each use builds a new repository over the same database.
     */
    private val repository get() = ItemsRepository(
        AccountRepository(), ParametersRepository(database.favoriteItemDao(), database.orderDao(), api),
        database.parameterDao(), database.groupDao(), database.suggestionDao(), database.deliveryAddressDao(),
        database.orderDao(), database.notifyItemDao(), DeviceIdProvider(ApplicationProvider.getApplicationContext()), api
    )

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun savedQueryIsTheNewestHistoryRow() = runBlocking {
        // The saved row is returned, named with the text it was made from.
        val saved = repository.saveSuggest(createCategorySuggestFromItem(null, "milk"), true)
        assertEquals("milk", saved.name)
        // The newest history row is the one just saved.
        assertEquals("milk", repository.checkAndGetLastSuggest().name)
        // The query returns exactly the one saved row.
        assertEquals(listOf("milk"), repository.checkSuggests("milk").map { it.name })
        // A query that matches nothing returns an empty list.
        assertTrue(repository.checkSuggests("bread").isEmpty())
    }
}
