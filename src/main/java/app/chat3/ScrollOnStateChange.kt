/*
 * Suspends while collecting a snapshot flow of the list's scroll position, handing each value to a
 * collector that holds the threshold and atBottom state.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.ui.conversation.ScrollPositionAction

internal suspend fun ScrollOnStateChange(
    listState: LazyListState,
    autoScrollThreshold: Float,
    atBottom: MutableState<Boolean>
) {
    val scrollState = Unit.let { snapshotFlow(ScrollPositionAction(listState, 1)) }
    scrollState.collect(ScrollPositionCollector(autoScrollThreshold, atBottom))
}
