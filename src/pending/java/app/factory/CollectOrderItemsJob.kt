/*
 * Collects the chosen rate, which may be null, while the view is at least STARTED, and hands it
 * through OrderStateCollector kind 2 to the fragment's onRateChanged.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Rate
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Rate?>.collectOrderItems(viewLifecycleOwner: LifecycleOwner,
        fragment: RateOrderFragment) = flowWithLifecycle(viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED).collect(OrderStateCollector(fragment, 2))
