package app.sync

import androidx.lifecycle.ViewModel
import app.checkout.SuspendBlock
import app.data2.FetchRepository
import app.data2.SessionRepository
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest

class FaqFeedbackViewModel(
    clientRepository: SessionRepository,
    faqRepository: FetchRepository
) : ViewModel() {
    val client: Flow<Resource<Client>> = clientRepository.searchItems(null)
    /**
     * One extra buffer slot lets an event be emitted without suspending while a collector is busy.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    /**
     * mapLatest cancels an unfinished send when a newer event arrives.
     */
    val faqState: Flow<Resource<*>> = eventFlow.mapLatest(SuspendBlock(null, faqRepository, 4))
}
