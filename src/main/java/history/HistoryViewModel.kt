package history

import androidx.lifecycle.ViewModel
import app.data2.ItemsRepository
import com.cyroren.pz.valueobject.Suggestion
import kotlinx.coroutines.flow.MutableStateFlow

/** The search history (its newest rows); ResumableTask case 6 keeps [history] in step with the table. */
class HistoryViewModel(val repository: ItemsRepository) : ViewModel() {
    val history = MutableStateFlow<List<Suggestion>>(emptyList())
}
