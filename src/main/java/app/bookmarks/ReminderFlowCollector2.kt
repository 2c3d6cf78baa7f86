/*
 * Collects the given flow only while the owner is at least STARTED and hands each value to
 * ResourceCollector case 3 for the fragment. run suspends until collection is cancelled or the
 * flow completes.
 */
package app.bookmarks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.checkout.ResourceCollector
import kotlinx.coroutines.flow.Flow

public class ReminderFlowCollector2(
  private val flow: Flow<Any?>,
  private val owner: LifecycleOwner,
  private val fragment: ItemsReminderFragment
) {
  public suspend fun run(): Unit {
    val flowLifecycle: Flow<Any?> = flow.flowWithLifecycle(owner.lifecycle,
        Lifecycle.State.STARTED)
    flowLifecycle.collect(ResourceCollector(fragment, 3))
  }
}
