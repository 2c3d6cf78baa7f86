package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.cyroren.pz.R
import com.google.android.material.shape.MaterialShapeDrawable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.ReplacementServer
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The README's start command: the host's part and no more. It starts the replacement server, points
 * the app at it (the system property pz.baseUrl), launches the manifest's launcher activity with the
 * manifest's Application as a new process on an online device, follows each activity the app starts (a result goes back to the activity
 * that asked for it), answers the system's permission requests (denied, unless a test has the host
 * grant them), and writes a PNG of each screen it reaches to the folder in pz.screens (default
 * app/target/screens). The user's taps, if any, are given in pz.taps: texts separated by commas;
 * each is tapped on the first screen that shows it, in order (for example `Выбрать,Москва`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartRun {

    @Test
    fun start() {
        val screens = File(System.getProperty("pz.screens", "target/screens")).apply { mkdirs() }
        val taps = System.getProperty("pz.taps", "").split(',').filter { it.isNotBlank() }
        var index = 1
        run(taps) { activity -> screenshot(activity, File(screens, "%02d-%s.png".format(index++, activity.javaClass.simpleName))) }
    }

    companion object {
        private const val MAX_SCREENS = 10
        private const val QUIET_MILLIS = 600L
        private val WORKERS = listOf("OkHttp", "DefaultDispatcher-worker", "arch_disk_io", "pool-")
        /** The replacement server the app talks to, while a test class runs. */
        var server: ReplacementServer? = null
            private set

        /**
         * The server runs before the Application is created, so the app's graph reads its URL. Spinners
         * select as Android's do: their listener hears no selection that the adapter can't hold.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            val data = File(System.getProperty("pz.serverData", "../stubs/server-data"))
            server = ReplacementServer(data).start().also {
                System.setProperty("pz.baseUrl", it.baseUrl)
                System.setProperty("pz.sbpUrl", it.sbpUrl)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }

        /** The launcher activity of the manifest, started as the launcher starts it. */
        fun launch(): Activity {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The app of an earlier launch is a process that is gone: it no longer hears the process lifecycle,
            // which this test run shares.
            (launched as? LifecycleObserver)?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
            launched = app
            // Android runs an app without android:process in the process named after its package.
            app.applicationInfo.processName = app.packageName
            // A new process has no WorkManager yet: one that an earlier app of this test run made gives way to
            // this app's, with its configuration.
            if (WorkManagerImpl.isInitialized()) {
                WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
            }
            // The device is online: its network reaches the internet (the replacement server on this machine).
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = connectivity.activeNetwork!!
            val capabilities = connectivity.getNetworkCapabilities(network)!!
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            controllers.clear()
            return start(intent)
        }

        private val answered = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())

        private class Screen(val activity: Activity, val intent: Intent, val requestCode: Int)

        /**
         * Runs the app from its launcher: each activity it reaches is handed to [reached] once, [taps]
         * are made in order, and a finished activity's result goes to the one below it; [grant] has the
         * host grant the permission requests instead of denying them. Returns the last activity reached.
         */
        fun run(taps: List<String>, grant: Boolean = false, reached: (Activity) -> Unit = {}): Activity {
            val pending = ArrayDeque(taps)
            val stack = ArrayList<Screen>()
            val seen = HashSet<Activity>()
            val first = launch()
            stack.add(Screen(first, first.intent, -1))
            var last = first
            for (step in 1..MAX_SCREENS * 3) {
                val top = stack.lastOrNull() ?: break
                val activity = top.activity
                last = activity
                settle()
                answerPermissions(activity, grant)
                if (seen.add(activity)) reached(activity)
                if (pending.isNotEmpty() && tap(activity.window.decorView, pending.first())) {
                    pending.removeFirst()
                    settle()
                }
                // The system's permission dialog is this host's part, answered in answerPermissions.
                var started = shadowOf(activity).nextStartedActivityForResult
                while (started != null && started.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                    started = shadowOf(activity).nextStartedActivityForResult
                }
                if (activity.isFinishing) {
                    stack.removeAt(stack.size - 1)
                    val caller = stack.lastOrNull()
                    if (top.requestCode >= 0 && caller != null) {
                        shadowOf(caller.activity).receiveResult(top.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                    }
                }
                if (started != null) {
                    stack.add(Screen(start(started.intent), started.intent, started.requestCode))
                } else if (!activity.isFinishing) {
                    break
                }
            }
            return last
        }

        /** The system's answer to the app's permission requests on this host: denied, unless [grant]. */
        fun answerPermissions(activity: Activity, grant: Boolean = false) {
            val request = shadowOf(activity).lastRequestedPermission ?: return
            if (!answered.add(request)) return
            if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
            settle(500)
        }

        /**
         * Taps the first shown view whose text is [text], as a finger does: the tap goes to the
         * view or its nearest clickable parent (a tab's label is inside its item). False when none is shown.
         */
        fun tap(view: View, text: String): Boolean {
            var target: View = find(view, text) ?: return false
            while (!target.isClickable && target.parent is View) target = target.parent as View
            return target.performClick()
        }

        /** The first shown text view under [view] whose text is [text], or null. */
        fun find(view: View, text: String): TextView? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
            }
            return null
        }

        /**
         * Like [find], but scrolls the first shown list under [view] row by row until a row shows [text]
         * (a list lays out only the rows that fit).
         */
        fun scrollTo(view: View, text: String): TextView? {
            find(view, text)?.let { return it }
            val list = firstList(view) ?: return null
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                settle(200)
                find(list, text)?.let { return it }
            }
            return null
        }

        private fun firstList(view: View): RecyclerView? {
            if (view is RecyclerView && view.isShown) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) firstList(view.getChildAt(i))?.let { return it }
            return null
        }

        /** The screen the main screen's content frame shows. */
        fun section(activity: Activity) =
            (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.contentFrame)

        /** Asserts that the content frame shows [text] in a view with a size. */
        fun assertShown(activity: Activity, text: String) {
            val view = find(activity.findViewById(R.id.contentFrame), text)
            assertNotNull(text, view)
            assertTrue(text, view!!.width > 0 && view.height > 0)
        }

        /** The item on the home tab that the cart and checkout jobs buy (stubs/server-data/v2/cart/check.json). */
        const val CART_ITEM = "Парацетамол таблетки 500 мг, 20 шт."

        /** From the start: the home item's card, "Купить", then the cart tab. */
        fun openCartWithItem(): Activity {
            val main = run(listOf("Выбрать", "Москва"))
            tapRow(main, CART_ITEM, scrollTo(main.findViewById(R.id.contentFrame), CART_ITEM))
            assertTrue(tap(main.findViewById(R.id.contentFrame), main.getString(R.string.buy)))
            settle()
            assertTrue(tap(main.findViewById(R.id.bottom_navigation), main.getString(R.string.label_cart)))
            settle()
            return main
        }

        /**
         * The sign-in screen [auth] given [phone] and the sign-in stand-in's code, as the user types them;
         * it closes itself once the client is stored.
         */
        fun signIn(auth: Activity, phone: String = "9991234567") {
            askCode(auth, phone)
            enterCode(auth, ReplacementServer.SIGN_IN_CODE)
        }

        /** The activity [caller] started last for a result, created as the system creates it. */
        fun started(caller: Activity): Activity {
            val started = shadowOf(caller).nextStartedActivityForResult
            assertNotNull("started activity", started)
            val activity = start(started!!.intent)
            settle()
            // The host's answer to a permission request (there is no location here), as run gives it.
            shadowOf(activity).lastRequestedPermission?.let { request ->
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                settle()
            }
            return activity
        }

        /** The list row (the RecyclerView's child) under [root] that shows [text]. */
        fun row(root: View, text: String): View {
            var view: View? = find(root, text)
            assertNotNull(text, view)
            while (view != null && view.parent !is RecyclerView) view = view.parent as? View
            return view!!
        }

        /** Like [assertShown], but scrolls the content frame's list to the row that shows [text]. */
        fun assertListed(activity: Activity, text: String) = assertListed(activity.findViewById<View>(R.id.contentFrame), text)

        /** The list under [root] shows [text] in a view with a size, scrolled to its row. */
        fun assertListed(root: View, text: String) {
            val view = scrollTo(root, text)
            assertNotNull(text, view)
            assertTrue(text, view!!.width > 0 && view.height > 0)
        }

        /** Taps the row or item that shows [text], as a finger on the text does: its clickable parent takes the tap. */
        fun tapRow(activity: Activity, text: String, shown: View? = find(activity.window.decorView, text)) {
            var view = shown
            assertNotNull(text, view)
            while (view != null && !view.isClickable) view = view.parent as? View
            assertTrue(text, view!!.performClick())
            settle()
        }

        /** Taps the main screen's bottom tab labelled [label]. */
        fun openTab(main: Activity, label: String) =
            tapRow(main, label, find(main.findViewById(R.id.bottom_navigation), label))

        /** Opens the sign-in from the orders tab and asks for a code for a phone; returns the sign-in. */
        fun enterPhone(main: Activity, phone: String = "9991234567"): Activity {
            openTab(main, "Заказы")
            tapRow(main, main.getString(R.string.title_auth))
            val auth = next()!!
            settle()
            askCode(auth, phone)
            return auth
        }

        /** Types [phone] on the sign-in's phone screen, accepts the personal-data terms and asks for a code. */
        private fun askCode(auth: Activity, phone: String = "9991234567") {
            auth.findViewById<TextView>(R.id.phone_edit_text).text = phone
            auth.findViewById<CompoundButton>(R.id.chip_personal_data).isChecked = true
            settle(1000)
            tapRow(auth, auth.getString(R.string.button_auth_confirm))
        }

        /** Types [code] on the sign-in's code screen and confirms it. */
        fun enterCode(auth: Activity, code: String) {
            auth.findViewById<TextView>(R.id.code_input).text = code
            tapRow(auth, auth.getString(R.string.button_order_check_next))
        }

        /** The next activity the app asked for, started with its intent, or null when there is none. */
        fun next(): Activity? {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val intent = shadowOf(app).nextStartedActivity ?: return null
            return start(intent)
        }

        /** The app of the last launch. */
        private var launched: Application? = null
        /** The controllers of the activities started since the launch, as Android keeps each activity's record. */
        private val controllers = IdentityHashMap<Activity, ActivityController<Activity>>()

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): Activity {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            controllers[controller.get()] = controller
            return controller.get()
        }

        /**
         * Android's part when the user leaves the app (the home button): each of its activities is paused
         * and stopped, and the finished ones are gone.
         */
        fun leaveApp() {
            controllers.values.forEach { it.pause().stop() }
            controllers.keys.removeIf { it.isFinishing }
            settle(1500)
        }

        /** Android's part when the screen turns: [activity] is made anew from its saved state, and the new one is returned. */
        fun recreate(activity: Activity): Activity {
            val controller = controllers.remove(activity)!!.recreate()
            controllers[controller.get()] = controller
            settle()
            return controller.get()
        }

        /** Android's part when the user comes back to the app: [activity], on top, starts and resumes again. */
        fun returnTo(activity: Activity) {
            controllers[activity]!!.restart().resume()
            settle()
        }

        /**
         * Lets the app's background work (network, database) finish and the main thread run what it posts:
         * returns once nothing has run or been due for [QUIET_MILLIS], or after [millis].
         */
        fun settle(millis: Long = 3000) {
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + millis
            var quietSince = System.currentTimeMillis()
            // The main looper's clock moves with the real one, so the frames it posts (layout, drawing) run.
            while (System.currentTimeMillis() < end) {
                val next = looper.nextScheduledTaskTime.toMillis()
                val busy = !looper.isIdle || next in 1..SystemClock.uptimeMillis() + 1000 || backgroundBusy()
                looper.idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                if (busy) quietSince = System.currentTimeMillis()
                else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) break
            }
            looper.idle()
        }

        /** Runs [block] and asserts that nothing failed uncaught on the app's threads meanwhile. */
        fun assertNothingUncaught(block: () -> Unit) {
            val failures = Collections.synchronizedList(ArrayList<Throwable>())
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, failure -> failures.add(failure) }
            try {
                block()
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
            assertEquals(emptyList<Throwable>(), failures.toList())
        }

        /** Settles until [done] holds, for at most [millis]: a slow load may outlast one settle. */
        fun settleUntil(millis: Long = 15000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) settle(500)
        }

        /** Whether one of the app's worker threads (HTTP calls, coroutines, Room) is running now. */
        private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { thread ->
            thread.state == Thread.State.RUNNABLE && WORKERS.any { thread.name.startsWith(it) }
        }

        fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The contrast of [text]'s colour against the nearest solid ground under it (its own or a parent's; white, the theme's, if none). */
        fun contrast(text: TextView): Double {
            var view: View? = text
            while (view != null) {
                val ground = when (val drawable = view.background) {
                    is ColorDrawable -> drawable.color
                    is GradientDrawable -> drawable.color?.defaultColor
                    is MaterialShapeDrawable -> drawable.fillColor?.defaultColor
                    else -> null
                }
                if (ground != null && Color.alpha(ground) == 255) return ColorUtils.calculateContrast(text.currentTextColor, ground)
                view = view.parent as? View
            }
            return ColorUtils.calculateContrast(text.currentTextColor, Color.WHITE)
        }
    }
}
