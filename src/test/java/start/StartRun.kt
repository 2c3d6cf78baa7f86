package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ReplacementServer
import java.io.File

/**
 * The README's start command: the host's part and no more. It starts the replacement server, points
 * the app at it (the system property pz.baseUrl), launches the manifest's launcher activity with the
 * manifest's Application, follows each activity the app starts, and writes a PNG of each screen it
 * reaches to the folder in pz.screens (default app/target/screens).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun {

    @Test
    fun start() {
        val screens = File(System.getProperty("pz.screens", "target/screens")).apply { mkdirs() }
        var activity: Activity? = launch()
        var index = 1
        while (activity != null && index <= MAX_SCREENS) {
            settle()
            screenshot(activity, File(screens, "%02d-%s.png".format(index++, activity.javaClass.simpleName)))
            activity = next()
        }
    }

    companion object {
        private const val MAX_SCREENS = 10
        private var server: ReplacementServer? = null

        /** The server runs before the Application is created, so the app's graph reads its URL. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            val data = File(System.getProperty("pz.serverData", "../stubs/server-data"))
            server = ReplacementServer(data).start().also { System.setProperty("pz.baseUrl", it.baseUrl) }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }

        /** The launcher activity of the manifest, started as the launcher starts it. */
        fun launch(): Activity {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            return start(intent)
        }

        /** The next activity the app asked for, started with its intent, or null when there is none. */
        fun next(): Activity? {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val intent = shadowOf(app).nextStartedActivity ?: return null
            return start(intent)
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): Activity {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Lets the app's background work (network, database) finish and the main thread run what it posts. */
        fun settle(millis: Long = 3000) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
