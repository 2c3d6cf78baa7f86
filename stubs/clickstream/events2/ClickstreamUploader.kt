/*
 * Stand-in for the clickstream analytics SDK's uploader (see app/settings/SettingsManager.kt and
 * ProxyMediator.kt): the executor its session tasks run on. No clickstream delivery runs here, so a
 * session task sends nothing.
 */
package clickstream.events2

import app.settings.SettingsManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ClickstreamUploader(val settingsManager: SettingsManager, val connector: Any, val locator: Any) {
    val executor: Executor = Executors.newSingleThreadExecutor()
}

/** The uploader's session step (kind 1: a new session began); nothing is sent. */
class SessionEventsTask(val uploader: ClickstreamUploader, val kind: Int) : Runnable {
    override fun run() {
    }
}
