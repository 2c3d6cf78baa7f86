/*
 * The chat SDK's activity tracker: the SDK registers its lifecycle callbacks once
 * (app.imaging.SdkBase.getLifecycleTracker) and shows its screens over the latest resumed activity
 * (app.container.ContainerLauncher). Its initialize step (InitContinuation's) has nothing to set up
 * beyond the callbacks: no caller reads what it returns.
 */
package app.continuations2

import android.app.Activity
import android.app.Application
import android.os.Bundle

class DispatchersHolder {

    /** The latest resumed activity, cleared when it is destroyed. */
    class Current {
        @JvmField
        var activity: Activity? = null
    }

    companion object {
        @JvmField
        var instance: DispatchersHolder? = null

        @JvmField
        val current = Current()

        @JvmField
        val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                current.activity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (current.activity === activity) {
                    current.activity = null
                }
            }
        }

        @JvmStatic
        suspend fun initialize(owner: DispatchersHolder, first: Any?, second: Any?): Any? = Unit
    }
}
