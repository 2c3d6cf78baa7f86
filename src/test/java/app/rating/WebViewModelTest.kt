/*
 * Tests WebViewModel.loadUrl with a real ParametersRepository over an in-memory Room database and
 * a proxy that returns two parameters. loadUrl runs in a launched coroutine while the test waits
 * on the url stream for its first non-empty value. Page type 2 must resolve to the URL_ABOUT
 * value, not to the agreement's address.
 */
package app.rating

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data2.ParametersRepository
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.Parameter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The web page screen takes its page address from the parameter of its page type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewModelTest {
    private lateinit var database: PzDatabase

    // The server's parameters: the user agreement's and another page's addresses.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        check(method.name == "getParameters")
        SingleListResponse(
            listOf(
                Parameter(1, "URL_AGREEMENTS_ANDROID", "https://agreement", version = 1),
                Parameter(2, "URL_ABOUT", "https://about", version = 2),
            ),
            null
        )
    } as ApiService

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun pageTypeGivesTheAddressOfItsParameter() = runBlocking {
        val viewModel = WebViewModel(ParametersRepository(database.favoriteItemDao(), database.orderDao(), api))
        // Launched so that the test can read url while loadUrl is still running.
        val loading = launch { viewModel.loadUrl(2) }
        // The timeout makes a missing address fail the test instead of hanging; first skips empty
        // values.
        val url = withTimeout(10_000) { viewModel.url.first { it.isNotEmpty() } }
        // Cancelled so that runBlocking, which waits for its children, can return.
        loading.cancel()
        assertEquals("https://about", url)
    }
}
