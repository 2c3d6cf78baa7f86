/*
 * Collects the receiver flow only while the owner's lifecycle is at least STARTED, handing each
 * value to NavigationObserver built with activity and 6.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.ui.navigation.NavigationActivity
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<*>.`LifecycleFlowCollectorSix`(
    owner: NavigationActivity,
    activity: NavigationActivity
) {
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(NavigationObserver(
			    activity,
			    6
			))
}
