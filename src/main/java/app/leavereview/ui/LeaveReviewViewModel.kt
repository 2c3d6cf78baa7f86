package app.leavereview.ui

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

import app.data2.ItemFeedbackRepository
import app.data2.SessionRepository
import app.events.SubmitFeedbackSuspend
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Review

internal class LeaveReviewViewModel(
    clientRepository: SessionRepository,
    itemsFeedbackRepository: ItemFeedbackRepository,
) : ViewModel() {
    val clientFlow = clientRepository.searchItems(null)
    /**
     * Submissions made with no subscriber are dropped. One can be buffered without suspending the
     * sender.
     */
    val itemsFeedbackChannel = MutableSharedFlow<Review>(extraBufferCapacity = 1)
    /**
     * A new submission cancels the request still running for the previous one. The review goes out
     * as SubmitFeedbackSuspend's review path sends it (item, rating and message).
     */
    @Suppress("UNCHECKED_CAST")
    val itemsFeedbackFlow = itemsFeedbackChannel.transformLatest(SubmitFeedbackSuspend(itemsFeedbackRepository, 1)) as Flow<Resource<Any?>>
}
