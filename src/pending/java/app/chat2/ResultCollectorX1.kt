/*
 * Collects the flow only while owner is at least STARTED, restarting on each return, and passes
 * every value to ResourceObserver type 1, which calls the fragment's handleConfirmResult.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public class ResultCollectorX1(val flow: Flow<Any?>, val owner: LifecycleOwner, val fragment: ConfirmCodeFragment) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val lifecycle = owner.lifecycle
    val lifecycleFlow = flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED) 
    lifecycleFlow.collect(ResourceObserver(fragment, 1))
  }
}
