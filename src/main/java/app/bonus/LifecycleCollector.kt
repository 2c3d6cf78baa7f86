/*
 * Runs BonusProgramCollector each time the fragment's view lifecycle reaches minState, and cancels
 * it when the lifecycle drops below that state.
 */
package app.bonus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollector(
    private val lifecycleFragment: BonusProgramFragment,
    private val minState: Lifecycle.State,
    private val fragment: BonusProgramFragment
){
    suspend fun collect() { lifecycleFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
        BonusProgramCollector(fragment).collectAll(this) }}
}
