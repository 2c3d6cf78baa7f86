package app.common

import app.home2.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * A flatMapLatest block of the home screen, run for each value of the flow it is given: kind 12
 * (the toolbar's card button) replaces each click by the client's loading/result flow, so the
 * screen can open the card or start the sign-in with what it finds. A newer click cancels the
 * previous lookup.
 */
class LatestAction(
    private val completion: Continuation<*>?,
    private val fragment: HomeFragment,
    private val kind: Int
) : suspend (Any?) -> Flow<Any?> {

    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        12 -> fragment.viewModel.clientRepository.searchItems(null)
        else -> throw IllegalStateException("LatestAction: no branch for kind $kind")
    }
}
