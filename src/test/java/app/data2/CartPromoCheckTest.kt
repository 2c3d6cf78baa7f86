/*
 * Runs the promo code check against an in-memory database and a fake API that always fails. The
 * test checks what the request carried rather than the server's reply. The fake records the query
 * map and then throws, so the repository's flow must end in an error.
 */
package app.data2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.CartItem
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
import java.io.IOException
import java.lang.reflect.Proxy

/** The cart screen's promo code: the cart check goes out with the code and the stored cart rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartPromoCheckTest {
    /**
     * A new in-memory database is built before each test and closed after it, so no cart rows are
     * carried over between tests.
     */
    private lateinit var database: PzDatabase
    private var sent: Map<*, *>? = null

    // The server is offline: the cart check's query is kept and the call fails.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        if (method.name != "cartCheck") throw IllegalStateException("unexpected call ${method.name}")
        // The first argument of cartCheck is the query map; it is kept so the test can inspect it
        // after the call fails.
        sent = args[0] as Map<*, *>
        // The IOException stands in for having no network and is what turns the result into an
        // error.
        throw IOException("offline")
    } as ApiService

    /**
     * This getter builds a new ItemsRepository on every access. The two calls in the test use
     * different instances and share only the database and the API.
     */
    private val repository get() = ItemsRepository(
        AccountRepository(), ParametersRepository(database.favoriteItemDao(), database.orderDao(), api),
        database.parameterDao(), database.groupDao(), database.suggestionDao(), database.deliveryAddressDao(),
        database.orderDao(), database.notifyItemDao(), DeviceIdProvider(ApplicationProvider.getApplicationContext()), api
    )

    @Before
    fun open() {
        // runBlocking runs the Room calls on the test thread, which Room rejects unless
        // main-thread queries are allowed.
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun promoCheckSendsTheCodeWithTheStoredCart() = runBlocking {
        repository.setCartQuantity(5L, 2)
        // Skips the loading states and waits for the first finished resource.
        val result = repository.applyPromoCode("SALE").first { !it.isLoading }
        assertTrue(result.isError)
        assertEquals("SALE", sent!!["promocode"])
        // The row stored by setCartQuantity(5L, 2) must come back from the database as the single
        // item in the request.
        assertEquals(listOf(CartItem(5L, 2)), sent!!["items"])
    }
}
