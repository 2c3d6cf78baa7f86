package app.comments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The feedback form's attached files, collected while the view is started: each list replaces the files section's rows. */
class ItemClickPublisher(
    private val flow: Flow<List<File>>,
    private val lifecycleOwner: LifecycleOwner,
    private val continuation: Any?,
    private val fragment: FeedbackFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { files ->
            fragment.filesSection.submitList(files.map { AttachedFile(it) })
        }
    }
}
