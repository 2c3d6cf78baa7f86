/*
 * Bundles a nullable builder, its settings manager and an initially empty events list.
 */
package app.builder

import app.settings.SettingsManager
import java.util.ArrayList

class BuilderState(
    val builder: ClickstreamBuilder?,
    val settingsManager: SettingsManager,
) {
    val events = ArrayList<Any?>()
}
