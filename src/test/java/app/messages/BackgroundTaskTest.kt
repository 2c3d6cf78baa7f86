package app.messages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data2.ApiDependencies
import app.stories.StoryViewModel
import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** A shown story (StoryFragment's BackgroundTask kind 3) is reported viewed to the server with the device token the stories are fetched with; a failed report does not take the screen down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundTaskTest {
    private val reported = mutableListOf<Pair<Long, String>>()
    private var offline = false

    // The server takes the story view report; any other call fails the test.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        if (method.name != "setViewed") throw IllegalStateException("unexpected call ${method.name}")
        if (offline) throw IllegalStateException("no network")
        reported += (args[0] as Long) to (args[1] as String)
        Unit
    } as ApiService

    private val viewModel = StoryViewModel(ApiDependencies(DeviceIdProvider(ApplicationProvider.getApplicationContext()), api))

    @Test
    fun aShownStoryIsReportedViewedWithTheDeviceToken() = runBlocking {
        BackgroundTask(3, 42L, viewModel, null).invoke(this)
        assertEquals(listOf(42L to viewModel.storiesRepository.identifyUtils.deviceId()), reported)
    }

    @Test
    fun aFailedReportIsDropped() = runBlocking {
        offline = true
        BackgroundTask(3, 42L, viewModel, null).invoke(this)
        assertTrue(reported.isEmpty())
    }
}
