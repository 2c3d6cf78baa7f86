/*
 * Collects the send-rate request state while the view is at least STARTED. OrderStateCollector
 * kind 1 swaps the send button and the loader, and reacts to success or error.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Resource<*>>.collectOrderLoading(viewLifecycleOwner: LifecycleOwner,
        fragment: RateOrderFragment) = flowWithLifecycle(viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED).collect(OrderStateCollector(fragment, 1))
