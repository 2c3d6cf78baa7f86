/*
 * Holds shared clickstream state: a closed flag, a main-thread Handler, an optional event
 * listener, and a scheduler built from this same state object, plus a one-second constant in
 * milliseconds.
 */
package app.clickstream

import android.os.Handler
import android.os.Looper
import app.checkout.SwitchRunnable
import app.settings.SettingsManager
import clickstream.events2.ClickstreamEventListener
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class ClickstreamState(settingsManager: SettingsManager) {
    val closed = AtomicBoolean()

    val mainHandler = Handler(Looper.getMainLooper())

    var mediator: ClickstreamEventListener? = null

    val scheduler = SwitchRunnable(this, 19)

    companion object {
        val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L)
    }
}
