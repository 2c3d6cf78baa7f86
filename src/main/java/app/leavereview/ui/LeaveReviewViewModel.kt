package app.leavereview.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest

import app.data2.ItemFeedbackRepository
import app.data2.SessionRepository

internal class LeaveReviewViewModel(
    clientRepository: SessionRepository,
    itemsFeedbackRepository: ItemFeedbackRepository,
) : ViewModel() {
    val clientFlow = clientRepository.searchItems(null)
    /**
     * Submissions made with no subscriber are dropped. One can be buffered without suspending the
     * sender.
     */
    val itemsFeedbackChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /**
     * A new submission cancels the request still running for the previous one.
     */
    val itemsFeedbackFlow = itemsFeedbackChannel.flatMapLatest { itemsFeedbackRepository.itemsFeedback(it) }
}
