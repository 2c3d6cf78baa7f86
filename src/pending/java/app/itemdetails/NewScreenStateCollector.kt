/*
 * Feeds successful section lists to the fragment's bindDetails while the owner is STARTED or
 * later; emissions that arrive before the fragment has a model, or that are not Success, are
 * ignored.
 */
package app.itemdetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectNewScreenState(
    flow: Flow<SectionListState>,
    owner: LifecycleOwner,
    fragment: ItemDetailsFragment
) {
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect {
        if (fragment.model == null || it !is SectionListState.Success) return@collect

        fragment.bindDetails(it.sectionList)
    }
}
