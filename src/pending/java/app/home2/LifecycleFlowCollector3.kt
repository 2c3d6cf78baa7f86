/*
 * Collects the flow only while the owner is at least STARTED, handing values to HomeStateCollector
 * with the fragment and 14.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun<T : Any> Flow<T>.collectOnStart14(lifecycleOwner: LifecycleOwner, value: HomeFragment) {
	flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
		.collect(HomeStateCollector(value, 14))
}
