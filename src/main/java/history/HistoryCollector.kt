package history

import com.cyroren.pz.valueobject.Suggestion
import kotlinx.coroutines.flow.FlowCollector

/** Kind 1: each search history list read goes into the view model's [HistoryViewModel.history]. */
class HistoryCollector(private val viewModel: HistoryViewModel, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        viewModel.history.value = value as List<Suggestion>
    }
}
