/*
 * Tests CityDeletedCheck against an in-memory Room database and a proxy ApiService that answers
 * only checkCity. Each test sets served before calling produce(). The proxy returns that city only
 * when its id equals the asked id, and an empty list otherwise. The expected results are null when
 * nothing is saved or the server has no match, true for a city that is not deleted and false for a
 * deleted one; in the last two cases the saved selection is replaced by the server's copy.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.City
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The splash's city check: no saved city sends the user to choose one; a deleted one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CityDeletedCheckTest {
    private lateinit var database: PzDatabase
    /**
     * The city the fake server holds; null makes checkCity answer with an empty list.
     */
    private var served: City? = null

    // The server's side of checkCity: the city it holds under the asked id, if any.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        check(method.name == "checkCity")
        // args[0] is the asked id; city() always uses id 7, so a served city matches any city
        // saved through city().
        SingleListResponse(listOfNotNull(served?.takeIf { it.id == args[0] }), null)
    } as ApiService

    /**
     * A getter, so each use builds a new repository; all of them share the one database that keeps
     * the state between calls.
     */
    private val repository get() = CitySyncRepository(
        database.parameterDao(), database.favoriteStoreDao(), database.suggestionDao(), database.orderDao(), api
    )

    /**
     * Built from JSON with Gson; only the name and is_deleted differ between calls.
     */
    private fun city(name: String, deleted: Boolean) = Gson().fromJson(
        """{"id":7,"name":"$name","timezone":3,"is_show_bonus_programm":true,"is_deleted":$deleted}""", City::class.java
    )

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java).build()
    }

    @After
    fun close() = database.close()

    @Test
    fun noSavedCityGivesNoAnswer() = runBlocking {
        served = city("Казань", deleted = false)
        // Without a saved selection the answer is null, even though the server holds a city.
        assertNull(CityDeletedCheck(repository).produce())
    }

    @Test
    fun savedCityIsReplacedByTheServersAndRefusedWhenDeleted() = runBlocking {
        repository.saveCity(city("Казань", deleted = false))

        served = city("Казань-1", deleted = false)
        assertEquals(true, CityDeletedCheck(repository).produce())
        // The local selection now carries the server's name, not the saved one.
        assertEquals("Казань-1", database.parameterDao().loadSelection()?.name)

        served = city("Казань-2", deleted = true)
        assertEquals(false, CityDeletedCheck(repository).produce())
        // A deleted city is refused but still written as the selection.
        assertEquals("Казань-2", database.parameterDao().loadSelection()?.name)
    }

    @Test
    fun cityTheServerNoLongerHasGivesNoAnswer() = runBlocking {
        repository.saveCity(city("Казань", deleted = false))
        served = null
        // An empty server list gives null, not false.
        assertNull(CityDeletedCheck(repository).produce())
    }
}
