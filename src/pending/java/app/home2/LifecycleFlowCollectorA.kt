/*
 * Feeds the flow into a HomeStateCollector created with 8, only while the owner is at least
 * STARTED.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleFlowCollectorA(flow: Flow<Any?>, owner: LifecycleOwner, HomeFragment: HomeFragment){
    // This suspends until the flow ends or the lifecycle is destroyed.
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .collect(HomeStateCollector(HomeFragment, 8))
}
