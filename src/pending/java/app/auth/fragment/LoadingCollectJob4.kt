/*
 * Collects the flow only while the owner is at least STARTED and hands each value to
 * ResourceCollector index 4 as a button-enabling Boolean.
 */
package app.auth.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

class LoadingCollectJob4(
    val flow: Flow<Any?>,
    val owner: LifecycleOwner,
    val fragment: AuthFragment,
) {
    suspend fun run(): Unit = flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ResourceCollector(fragment, 4))
}
