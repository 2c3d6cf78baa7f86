package app.process

import android.app.ActivityManager
import app.state.AppState

/**
 * The process name, found once when the first crash report is built; lock guards its lookup.
 */
object AppStateReader {
    @Volatile
    var processName: String = ""

    val lock = Any()

    /** Whether a batch has anything in it (null counts as empty): the clickstream DB gateway queues no task otherwise. */
    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = list != null && list.isNotEmpty()

    /**
     * The app's state now: FOREGROUND when this process's importance is foreground or visible,
     * else (or when it can't be read) BACKGROUND, as SessionTracker decides it for a new session.
     */
    @JvmStatic
    fun currentState(): AppState = try {
        val process = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(process)
        when (process.importance) {
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> AppState.FOREGROUND
            else -> AppState.BACKGROUND
        }
    } catch (e: Exception) {
        AppState.BACKGROUND
    }
}
