package app.comments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.AppealType
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The feedback form's appeal types, collected while the view is started: each loaded list
 * replaces the spinner's items and the kept choice is selected again (the first type when it is
 * out of range). Loading and errors leave the spinner as it is.
 */
class ScopedProvider(
    private val flow: Flow<Resource<*>>,
    private val lifecycleOwner: LifecycleOwner,
    private val continuation: Any?,
    private val fragment: FeedbackFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { resource ->
            if (resource.isSucceed) {
                val adapter = fragment.spinnerAdapter
                adapter.clear()
                (resource.data as List<*>?)?.forEach { adapter.add(it as AppealType) }
                val position = fragment.selectedPosition
                fragment.binding.spinner.setSelection(if (position >= 0 && position < adapter.count) position else 0)
            }
        }
    }
}
