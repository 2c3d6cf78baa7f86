/*
 * Starts collecting the four store flows into the map fragment once setupMap has succeeded, and
 * only while the view is at least started.
 */
package app.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class StoresStartedObserver(private val fragment: StoresMapFragment) {
    suspend fun observe() {
        // Nothing is collected until the map has been set up
        if (fragment.setupMap()) {
            val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
            // Launches the collectors each time STARTED is reached and cancels them on stop; the
            // index passed to each one picks its flow.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { StoresCollector(fragment, 0).collect() }
                launch { StoresCollector(fragment, 1).collect() }
                launch { StoresCollector(fragment, 2).collect() }
                launch { StoresCollector(fragment, 3).collect() }
            }
        }
    }
}
