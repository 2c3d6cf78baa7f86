/*
 * Turns card numbers emitted on events into the repository's check results: each card starts a
 * fresh checkCard flow and cancels the one still running.
 */
package app.card

import androidx.lifecycle.ViewModel
import app.data2.SessionRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class CheckCardViewModel(
    private val clientRepository: SessionRepository,
) : ViewModel() {
    /**
     * The one-slot buffer lets a click's emit return without suspending while a collector is
     * active.
     */
    val events = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    // Only the latest requested card is processed
    @OptIn(ExperimentalCoroutinesApi::class)
    val cards: Flow<Any?> = events.transformLatest { card ->
        emitAll(clientRepository.checkCard(card))
    }
}
