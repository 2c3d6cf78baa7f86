/*
 * Tests DeliveryAddressSaver's two read streams, observeAll and observeByQuery, over an in-memory
 * Room database. The api proxy throws on any call, so every result must come from rows written
 * locally by store(). Of the three stored addresses one is marked deleted and must appear in
 * neither stream. The query is lower case while the stored text is capitalised, so a match here
 * ignores case.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.data3.WriteOperation
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.DeliveryAddress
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

/** The address-choose dialog's suggestions: the saved, not deleted addresses, filtered by the typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressSearchTest {
    private lateinit var database: PzDatabase

    // The saved addresses are read locally only.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw IllegalStateException("unexpected call ${method.name}")
    } as ApiService

    /**
     * A getter, so each use builds a new saver over the same database.
     */
    private val saver get() = DeliveryAddressSaver(
        AccountRepository(), database.storeDao(), database.parameterDao(), database.orderDao(), api
    )

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    /**
     * Inserts one address directly through the dao's WriteOperation, outside the saver.
     */
    private suspend fun store(text: String, deleted: Boolean) {
        val dao = database.storeDao()
        // The seventh argument is the deleted flag; the other values are the same for every row.
        val address = DeliveryAddress(55.7, 37.6, text, null, null, null, deleted, 1L, null)
        // The false and true flags ask Room for a writable transaction.
        performSuspending(dao.database, false, true, WriteOperation(0, dao, address))
    }

    @Test
    fun suggestionsAreTheSavedAddressesThatMatch() = runBlocking {
        store("Moscow, Tverskaya 1", false)
        store("Moscow, Arbat 5", false)
        store("Moscow, Tverskaya 9", true)
        // observeAll leaves out the deleted Tverskaya 9; compared as sets, so the order is not
        // checked.
        assertEquals(setOf("Moscow, Tverskaya 1", "Moscow, Arbat 5"), saver.observeAll().first().map { it.addressText }.toSet())
        // Only Tverskaya 1 matches, because Tverskaya 9 is deleted; each result keeps its address
        // under ixvaRen.
        assertEquals(listOf("Moscow, Tverskaya 1"), saver.observeByQuery("tverskaya").first().map { it.ixvaRen.address })
    }
}
