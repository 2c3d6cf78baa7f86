/*
 * Checks the Context.dataStore extension: repeated access gives the same instance, and a value
 * written through edit is read back from data.
 */
package app.workers

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkerSchedulerPrefsTest {

    @Test
    fun oneStorePerContextKeepsWhatIsWritten() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val key = longPreferencesKey("last_run")
        // DataStore permits only one active instance per file, so every access must return the
        // same object.
        assertSame(context.dataStore, context.dataStore)
        context.dataStore.edit { it[key] = 42L }
        // Read after edit has returned, so the write is visible.
        assertEquals(42L, context.dataStore.data.first()[key])
    }
}
