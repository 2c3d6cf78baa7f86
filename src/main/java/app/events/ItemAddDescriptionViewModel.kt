/*
 * Exposes the session repository's result for a null query as clientFlow. Each value sent into
 * feedbackChannel becomes a description request through SubmitFeedbackSuspend, and transformLatest
 * cancels a running request when a newer value arrives.
 */
package app.events

import androidx.lifecycle.ViewModel
import app.data2.ItemFeedbackRepository
import app.data2.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

class ItemAddDescriptionViewModel(clientRepository: SessionRepository,
                                  itemsFeedbackRepository: ItemFeedbackRepository) : ViewModel() {
    val clientFlow: Flow<Any?> = clientRepository.searchItems(null)
    val feedbackChannel: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 1)
    val feedbackFlow: Flow<Any?> = feedbackChannel.transformLatest(
        SubmitFeedbackSuspend(itemsFeedbackRepository, 0)
    )
}
