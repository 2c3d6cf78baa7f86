/*
 * Runnable whose kind picks a job on NavigationActivity: 0 sets the bottom navigation's selected
 * item to its current value, and other kinds process the activity's current intent.
 */
package app.main

import app.chat.util.ErrorChecks
import com.cyroren.pz.ui.navigation.NavigationActivity

class NavigationRunnable(private val activity: NavigationActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Re-apply the current bottom navigation selection
                activity.viewBinding.bottomNavigation.selectedItemId = activity.viewBinding.bottomNavigation.selectedItemId
            }
            else -> {
                // Both checks can pass for one intent, so handleIntent runs first and the deep
                // link is handled after it.
                if (activity.intent.extras != null) {
                    val intent = activity.intent
                    activity.handleIntent(intent)
                }
                if (activity.intent.data != null) {
                    val intent = activity.intent
                    // The two callbacks are passed as function references; NavigationAction with
                    // kind 1 selects the cart tab.
                    ErrorChecks.handleDeepLink(activity, intent, NavigationCallback(activity, 0)::invoke, NavigationAction(activity, 1)::invoke)
                }
            }
        }
    }
}
