package analytics

import com.cyroren.pz.analytics.AnUtils
import events.AnalyticsEvent
import events.logEvent as logAnUtilsEvent

/** Logs one of the app's named events (AnUtils' Firebase event under the constant's name). */
fun logEvent(event: AnalyticsEvent) = AnUtils.logAnUtilsEvent(event)

/** Logs a screen view under the screen's name, as AnUtils.trackScreen does. */
fun logScreen(screenName: String) = AnUtils.trackScreen(screenName)
