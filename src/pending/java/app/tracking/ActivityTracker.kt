/*
 * Implements activity lifecycle callbacks in one of two modes fixed by the constructor used. The
 * no-argument constructor selects mode 1, where the created, started, resumed and paused callbacks
 * store the activity in currentActivity, and resume also emits it to a shared flow. The registry
 * constructor selects mode 0, where the first resume of each activity replaces its window callback
 * with a wrapper holding scaled items built from the registry. Destroy then forgets that activity,
 * and the remaining hooks do nothing.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import handlers.ItemHandlers
import items.ItemDescriptor
import items.ScaleFactor
import items.ScaledItem
import registry.ItemRegistry
import sdk.DeleteStatement

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    // 0: wraps the window callback of each resumed activity once; 1: records the latest activity
    private val mode: Int
    /**
     * Identity hashes of activities whose window callback is already wrapped in mode 0; entries
     * are removed on destroy.
     */
    private val tracked = HashSet<Int>()
    /**
     * Set only by the registry constructor, so the non-null assertion on resume holds only in mode
     * 0.
     */
    private var target: ItemRegistry? = null
    /**
     * A MutableSharedFlow in mode 1 and null in mode 0; the cast on resume relies on that pairing.
     */
    val activityFlow: Any?
    var currentActivity: Activity? = null

    constructor() {
        mode = 1
        // Replay of 1 lets a collector that subscribes late still receive the last resumed
        // activity.
        activityFlow = MutableSharedFlow<Activity>(1, 4)
    }

    private fun handleStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (mode == 0) {
            handleCreated(activity, bundle)
        } else {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mode == 0) {
            tracked.remove(System.identityHashCode(activity))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (mode == 0) {
            handleStarted(activity)
        } else {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (mode != 0) {
            currentActivity = activity
            (activityFlow as MutableSharedFlow<Activity>).tryEmit(activity)
            return
        }
        val activityId = System.identityHashCode(activity)
        if (activityId !in tracked) {
            val registry = target!!
            val window = activity.window
            // A missing callback is replaced so the wrapper always has something to delegate to.
            val callback = window.callback ?: EmptyWindowCallback()
            val scaledItems = ArrayList<ScaledItem>()
            val extraItems = ArrayList<Any>()
            for (item in registry.items) {
                val descriptor = item as ItemDescriptor
                val config = DeleteStatement.get().config
                // With no config every item gets scale 1.0f, so ScaleFactor(1.0f).
                val scale = config?.scale ?: 1.0f
                scaledItems.add(ScaledItem(descriptor.source, ScaleFactor(scale), descriptor.action))
            }
            window.callback = WindowCallbackWrapper(callback, ItemHandlers(scaledItems, extraItems))
            // Recorded after wrapping so a later resume of the same activity does not nest a
            // second wrapper.
            tracked.add(activityId)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (mode == 0) {
            handlePaused(activity)
        } else {
            currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        handleSaveState(activity, outState)
    }

    override fun onActivityStopped(activity: Activity) {
        handleStopped(activity)
    }

    private fun handlePaused(activity: Activity) {
    }

    private fun handleCreated(activity: Activity, bundle: Bundle?) {
    }

    private fun handleSaveState(activity: Activity, bundle: Bundle?) {
    }

    constructor(registry: ItemRegistry) {
        mode = 0
        activityFlow = null
        target = registry
    }

    private fun handleStarted(activity: Activity) {
    }
}
