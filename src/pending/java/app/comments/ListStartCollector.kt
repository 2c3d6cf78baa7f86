/*
 * Shows the attached files while the lifecycle is STARTED by wrapping each emitted list in
 * AttachedFile items, submitting it to the files adapter and toggling the empty view.
 */
package app.comments

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import java.io.File

class ListStartCollector(
    private val flow: Flow<List<File>>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: FeedbackFragment
) {
    suspend fun collectWhenStarted() {
        // filesSection.value must hold an AttachedFilesAdapter, otherwise the cast throws for
        // every emission.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                (fragment.filesSection.value as AttachedFilesAdapter).submitList(
                    it.map { file ->
                        AttachedFile(file)
                    }
                )
                // The empty view is visible exactly when the emitted list has no files.
                fragment.binding.emptyView.isVisible = it.isEmpty()
            }
    }
}
