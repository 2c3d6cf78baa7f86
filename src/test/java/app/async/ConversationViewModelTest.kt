/*
 * Checks how the chat header's background pattern URL is built from the pattern name cached in the
 * app's settings.
 */
package app.async

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.CollectionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat container's header takes its background pattern from the chat settings cached at connect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationViewModelTest {

    @Test
    fun headerPatternComesFromTheCachedPattern() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Stores the name under the same key the view model reads when it builds the header.
        CollectionUtils.putString(app, "cq_cached_messenger_pattern", "dots")

        val header = ConversationViewModel(app).createHeader()

        // The cached name ends up as the image file name at the end of the themes pattern path.
        assertEquals("https://cdn.carrotquest.app/img/themes/default/patterns/dots.png", header.patternUrl)
    }

    @Test
    fun headerHasNoPatternWithoutCachedPattern() {
        val app = ApplicationProvider.getApplicationContext<Application>()

        // This test never writes the key, so the header must carry no pattern URL at all.
        assertNull(ConversationViewModel(app).createHeader().patternUrl)
    }
}
