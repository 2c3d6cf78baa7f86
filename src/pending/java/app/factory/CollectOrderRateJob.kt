/*
 * Collects the rate list state while the view is at least STARTED. OrderStateCollector kind 0
 * shows loading, the title and bar size, or an error dialog.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Resource<*>>.collectOrderRate(viewLifecycleOwner: LifecycleOwner,
        fragment: RateOrderFragment) = flowWithLifecycle(viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED).collect(OrderStateCollector(fragment, 0))
