/*
 * Fetches the FAQ list from FetchRepository on Dispatchers.IO and publishes it on eventFlow,
 * replaying the latest list to late collectors. A first load starts at construction. Each loadFaqs
 * call launches its own fetch, so overlapping calls emit in whatever order they finish.
 */
package app.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.FetchRepository
import app.injection.ResumableTask
import com.cyroren.pz.valueobject.Faq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FaqViewModel(val faqRepository: FetchRepository) : ViewModel() {

    /**
     * Replays the latest list, so a list emitted before anyone collects is delivered later.
     */
    val eventChannel = MutableSharedFlow<List<Faq>>(replay = 1, extraBufferCapacity = 1)
    val eventFlow = eventChannel.asSharedFlow()

    init {
        loadFaqs()
        viewModelScope.launch(block = ResumableTask(this, null, 8))
    }

    fun loadFaqs() {
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            eventChannel.emit(faqRepository.getFaqs())
        }
    }
}
