/*
 * Tracks the current session id and whether the app is in the background. The constructor builds
 * the first id and subscribes setAppState to the observer, so later state changes update appState
 * and stateChangedAt. startNewSession swaps in a new id, pushes it to the profile, queues a
 * session events task, and re-reads process importance to refresh inBackground.
 */
package app.session4

import android.app.ActivityManager
import app.state.AppStateObserver
import app.device2.DeviceIdProvider
import app.profile.ProfileUpdater
import app.profile.ProfileCollector
import app.process.AppStateReader
import util.DeviceInfo
import app.settings.SettingsManager
import app.state.AppState
import clickstream.events2.ClickstreamUploader
import clickstream.events2.SessionEventsTask

class SessionTracker(
    appStateObserver: AppStateObserver,
    @JvmField val deviceIdProvider: DeviceIdProvider,
    @JvmField val profileCollector: ProfileCollector,
    @JvmField val sessionEventsCreator: ClickstreamUploader,
    @JvmField val settingsManager: SettingsManager
) {
    @JvmField
    var sessionId: String

    @JvmField
    var appState: AppState = AppStateReader.currentState()
    @JvmField
    var stateChangedAt: Long = System.currentTimeMillis()
    @JvmField
    var inBackground = AppStateReader.currentState() == AppState.BACKGROUND

    init {
        sessionId = buildSessionId()

        // The listener list is changed while holding the observer's own monitor.
        synchronized(appStateObserver) {
            appStateObserver.listeners.add(this::setAppState)
        }
    }

    /**
     * The id is the device timestamp and the device id joined by a single space, so two ids built
     * within the same timestamp value on one device are equal.
     */
    fun buildSessionId(): String {
        return "${DeviceInfo.currentTimeStamp()} ${deviceIdProvider.getDeviceId()}"
    }

    @Synchronized
    fun setAppState(appState: AppState) {
        this.appState = appState
        stateChangedAt = System.currentTimeMillis()
    }

    fun startNewSession() {
        val newSessionId = buildSessionId()
        ProfileUpdater.update(profileCollector, sessionId = newSessionId)
        sessionEventsCreator.executor.execute(SessionEventsTask(sessionEventsCreator, 1))
        sessionId = newSessionId

        // Only inBackground is refreshed here; the appState field keeps the listener's last value.
        // Foreground or visible importance counts as foreground, while any other importance or any
        // exception counts as background.
        val appState = try {
            val currentProcess = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(currentProcess)
            when (currentProcess.importance) {
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> AppState.FOREGROUND
                else -> AppState.BACKGROUND
            }
        } catch (e: Exception) {
            AppState.BACKGROUND
        }
        inBackground = appState == AppState.BACKGROUND
    }
}
