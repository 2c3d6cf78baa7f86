/*
 * Tests ReminderViewModel's save and delete over ReminderRepository, with a proxy ApiService that
 * records each call and answers like a real suspend call, resuming later on its own thread.
 * results() starts collecting a stream on Dispatchers.Default and waits until the view model's
 * backing flow has a subscriber. Only then does it fire the request, and it keeps draining the
 * main looper until two values arrive or five seconds pass. A save must report loading and then
 * success on messages, and a delete must report on errors. The recorded bodies show which fields
 * are sent.
 */
package app.reminder

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data2.ReminderRepository
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.db.PzDatabase
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/** The reminder form's save and delete: what goes to the server, and which stream reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderViewModelTest {
    private lateinit var database: PzDatabase
    /**
     * Each call's method name with its body map.
     */
    private val calls = mutableListOf<Pair<String, Map<*, *>>>()

    // The server answers later, on its own thread, as a network call does.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        check(method.name == "saveReminder" || method.name == "removeReminder")
        // The body map is the first argument; a suspend method receives its Continuation as the
        // last one.
        calls += method.name to args[0] as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val continuation = args[1] as Continuation<Any?>
        // Resumes 20 ms later from another thread, so the caller really suspends.
        thread { Thread.sleep(20); continuation.resume(Unit) }
        // Tells the caller that the result will come through the continuation.
        COROUTINE_SUSPENDED
    } as ApiService

    /**
     * A getter, so each test uses the model it read once into a local.
     */
    private val viewModel get() = ReminderViewModel(ReminderRepository(database.parameterDao(), api))

    /**
     * The first argument is the id: -1 for a new reminder, 42 for an existing one; 2 is sent as
     * repeat_after_days.
     */
    private fun reminder(id: Long) = ItemReminder(
        id, null, "Vitamin D", null, null, 1_700_000_000L, null, 2, null, null, null, null, null, true
    )

    /** Runs the request and returns the two values (loading, then the answer) the stream gets. */
    private fun results(stream: Flow<Resource<*>>, subscribers: () -> Int, request: () -> Unit): List<Resource<*>> {
        // take(2) ends after the loading value and the answer; Default keeps collecting off the
        // main looper, which the loop below drives.
        val collected = CoroutineScope(Dispatchers.Default).async { stream.take(2).toList() }
        // Waits for the subscription, so the loading value is not sent before anyone collects.
        runBlocking { while (subscribers() == 0) Thread.sleep(5) }
        request()
        val deadline = System.currentTimeMillis() + 5_000
        while (!collected.isCompleted && System.currentTimeMillis() < deadline) {
            // Runs the work posted to the main looper, which Robolectric otherwise leaves queued.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Fails with a message instead of waiting forever in await.
        check(collected.isCompleted) { "the stream got no answer" }
        return runBlocking { collected.await() }
    }

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PzDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = database.close()

    @Test
    fun saveLeavesOutTheNewIdAndReportsOnMessages() {
        val model = viewModel
        val got = results(model.messages, { model._messages.subscriptionCount.value }) {
            model.saveItemReminder(reminder(-1L))
        }
        // The first value is the loading state.
        assertTrue(got[0].isLoading)
        assertTrue(got[1].isSucceed)
        val (name, body) = calls.single()
        assertEquals("saveReminder", name)
        // The new reminder's -1 id is not sent.
        assertFalse(body.containsKey("id"))
        assertEquals("Vitamin D", body["name"])
        assertEquals(2, body["repeat_after_days"])
        // No end_date key is sent either.
        assertFalse(body.containsKey("end_date"))
    }

    @Test
    fun deleteSendsTheIdAndReportsOnErrors() {
        val model = viewModel
        val got = results(model.errors, { model._errors.subscriptionCount.value }) {
            model.deleteItemReminder(reminder(42L))
        }
        assertTrue(got[1].isSucceed)
        // The delete body carries only the id.
        assertEquals("removeReminder" to mapOf("id" to 42L), calls.single())
    }
}
