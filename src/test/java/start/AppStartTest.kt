package start

import android.app.Application
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.fragment.app.DialogFragment
import androidx.startup.InitializationProvider
import app.main.AppUpdateDialogFragment
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.cyroren.pz.R
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import org.junit.Assert.assertTrue
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The app's start: the manifest's Application and launcher activity, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStartTest {

    /** With no city chosen yet, the splash leads to the city choice. */
    @Test
    fun splashLeadsToCityChoiceWithoutCity() {
        StartRun.launch()
        StartRun.settle()
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LocationCityActivity::class.java.name, next?.component?.className)
    }

    /** A city chosen there opens the main screen, whose home shows what the server's files hold. */
    @Test
    fun choosingCityLeadsToHomeWithServerData() {
        val last = StartRun.run(listOf("Выбрать", "Москва"))
        assertEquals(NavigationActivity::class.java, last.javaClass)
        // stubs/server-data/v1/main/message.json and v1/articles.json
        assertNotNull(StartRun.scrollTo(last.window.decorView, "График работы в праздники"))
        assertNotNull(StartRun.scrollTo(last.window.decorView, "Как укрепить иммунитет зимой"))
    }

    /**
     * On a device with HMS Core and a location near Kazan, the granted location guesses the city the
     * server finds nearest (`cities/locate`); confirming it opens the main screen and runs
     * TelemetryWorker.
     */
    @Test
    fun cityGuessShowsNearestCityAndConfirmOpensHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The device's part: HMS Core installed and a last known location.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.79
            longitude = 49.12
            time = System.currentTimeMillis()
        })
        val guess = StartRun.run(emptyList(), grant = true)
        StartRun.settle()
        assertEquals(LocationCityActivity::class.java, guess.javaClass)
        assertNotNull(StartRun.find(guess.window.decorView, "Казань"))
        StartRun.tapRow(guess, "Подтвердить")
        val main = StartRun.next()
        assertEquals(NavigationActivity::class.java, main?.javaClass)
        StartRun.settle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TelemetryWorker").get()
        assertEquals(WorkInfo.State.SUCCEEDED, work.single().state)
    }

    /**
     * The update sheet: back in the foreground, the main screen asks `app/update`, which answers
     * `need_update` for a build below v1/app/update.json's, and shows AppUpdateDialogFragment.
     */
    @Test
    fun mainScreenShowsUpdateSheetBackInForeground() {
        // Android creates the manifest's providers: androidx.startup's starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.cyroren.pz.androidx-startup")
        val main = StartRun.run(listOf("Выбрать", "Москва")) as FragmentActivity
        try {
            StartRun.leaveApp()
            StartRun.returnTo(main)
            assertTrue(main.supportFragmentManager.findFragmentByTag("AppUpdateDialog") is AppUpdateDialogFragment)
        } finally {
            // The process lifecycle outlives this app in the test run: it is left in the background.
            StartRun.leaveApp()
        }
    }

    /**
     * The main screen's advert banner: `advertising/banner` answers the city's banner with its items
     * (v1/advertising/banner.json), which BannerItemsDialog lists; its image opens HostActivity with
     * the banner's special (v4/specials.json), under its title also after going back from an item's card.
     */
    @Test
    fun mainScreenShowsAdvertBanner() {
        val main = StartRun.run(listOf("Выбрать", "Москва")) as FragmentActivity
        val banner = main.supportFragmentManager.findFragmentByTag("BannerItemsDialog") as DialogFragment?
        assertNotNull("banner dialog", banner)
        assertNotNull(StartRun.scrollTo(banner!!.requireView(), "Компливит таблетки, 60 шт."))
        assertTrue(banner.requireView().findViewById<View>(R.id.bannerImage).performClick())
        val host = StartRun.next()
        assertEquals(HostActivity::class.java, host?.javaClass)
        StartRun.settle()
        // the special's header row, above its items (the list may have kept the items in view as the header came)
        assertNotNull(StartRun.scrollTo(host!!.window.decorView, "Скидка 15% на витамины"))
        // the special's title, also after going back from an item's card
        val title = host.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(host.getString(R.string.title_specials), title.text.toString())
        StartRun.tapRow(host, VITAMIN, StartRun.scrollTo(host.findViewById(R.id.contentFrame), VITAMIN))
        assertEquals(VITAMIN, title.text.toString())
        // its card strikes the old price (price_crossed) with a line over its width
        val old = StartRun.row(host.findViewById(R.id.contentFrame), VITAMIN).findViewById<TextView>(R.id.price_crossed)
        val line = (old.parent as View).findViewById<View>(R.id.cross)
        assertTrue(old.isShown && line.isShown && line.width == old.width && line.height > 0)
        (host as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartRun.settle()
        assertEquals(host.getString(R.string.title_specials), title.text.toString())
    }

    companion object {
        /** An item of the banner's special (v4/specials/items.json). */
        private const val VITAMIN = "Витамин D3 2000 МЕ капсулы, 60 шт."

        @JvmStatic
        @BeforeClass
        fun startServer() = StartRun.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartRun.stopServer()
    }
}
