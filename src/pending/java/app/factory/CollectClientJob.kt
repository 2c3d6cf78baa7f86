/*
 * Collects client results while the view lifecycle is at least STARTED. OrderStateCollector kind 3
 * fills the phone and name fields on success.
 */
package app.factory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Resource<*>>.collectClient(viewLifecycleOwner: LifecycleOwner,
        fragment: RateOrderFragment) = flowWithLifecycle(viewLifecycleOwner.lifecycle,
        Lifecycle.State.STARTED).collect(OrderStateCollector(fragment, 3))
