/*
 * Suspends to bring the requester's target into view, but only when shouldScrollOnFocus is true
 * and keyboardState currently reads true; otherwise it returns at once.
 */
package app.chat3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State

internal suspend fun FocusScrollCoroutine(
    shouldScrollOnFocus: Boolean,
    keyboardState: State<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    if (shouldScrollOnFocus && keyboardState.value) {
        bringIntoViewRequester.bringIntoView()
    }
}
