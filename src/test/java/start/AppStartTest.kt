package start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: the manifest's Application and launcher activity, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** With no city chosen yet, the splash leads to the city choice. */
    @Test
    fun splashLeadsToCityChoiceWithoutCity() {
        StartRun.launch()
        StartRun.settle()
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LocationCityActivity::class.java.name, next?.component?.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}
