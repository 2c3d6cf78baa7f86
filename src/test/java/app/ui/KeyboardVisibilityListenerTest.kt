package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The keyboard signal SuspendWorker's callbackFlow (kind 9) reads: shown/hidden past the threshold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardVisibilityListenerTest {

    /** A view whose visible window height the test sets, as the keyboard opening or closing does. */
    private class FrameView(context: Context) : View(context) {
        var visibleHeight = 0
        override fun getWindowVisibleDisplayFrame(outRect: Rect) {
            outRect.set(0, 0, 100, visibleHeight)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun sendsShownAndHiddenOnlyForChangesPastTheThreshold() = runBlocking {
        val view = FrameView(ApplicationProvider.getApplicationContext())
        val events = produce<Any?>(capacity = Channel.UNLIMITED) {
            val listener = KeyboardVisibilityListener(view, 100, this)
            view.visibleHeight = 1800; listener.onGlobalLayout() // first pass only records
            view.visibleHeight = 1750; listener.onGlobalLayout() // within the threshold: nothing
            view.visibleHeight = 1000; listener.onGlobalLayout() // shrinks by more: shown
            view.visibleHeight = 1800; listener.onGlobalLayout() // grows by more: hidden
        }
        val received = mutableListOf<Any?>()
        for (event in events) received += event
        assertEquals(listOf<Any?>(true, false), received)
    }
}
