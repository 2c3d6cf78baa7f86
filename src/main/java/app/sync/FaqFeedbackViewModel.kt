/*
 * Exposes the current client's data as a flow and turns events put into eventFlow into a stream of
 * send states for the fragment.
 */
package app.sync

import androidx.lifecycle.ViewModel
import app.checkout.SuspendBlock
import app.data2.FetchRepository
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest

class FaqFeedbackViewModel(
    clientRepository: SessionRepository,
    faqRepository: FetchRepository
) : ViewModel() {
    val client: Flow<Resource<Client>> = clientRepository.searchItems(null)
    /**
     * One extra buffer slot lets a tryEmit succeed while an active collector is still busy instead
     * of dropping the event.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * transformLatest cancels an unfinished send when a newer event arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val faqState: Flow<Resource<*>> = eventFlow.transformLatest(SuspendBlock(null, faqRepository, 4)) as Flow<Resource<*>>
}
