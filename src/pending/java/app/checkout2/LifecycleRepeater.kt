/*
 * Each time the fragment's view lifecycle reaches state, starts a new SearchSortObserver, whose
 * collections are cancelled when the lifecycle falls back below it.
 */
package app.checkout2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeater(
    private val fragment: CheckOrderFragment,
    private val state: Lifecycle.State,
    private val owner: CheckOrderFragment,
) {
    suspend fun repeat() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            SearchSortObserver(owner).observe(this)
        }
    }
}
