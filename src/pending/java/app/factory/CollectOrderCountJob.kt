/*
 * Collects the count while the view is at least STARTED. OrderStateCollector kind 4 enables
 * sending only when the count exceeds 0.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Int>.collectOrderCount(viewLifecycleOwner: LifecycleOwner,
        fragment: RateOrderFragment) = flowWithLifecycle(viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED).collect(OrderStateCollector(fragment, 4))
