/*
 * Collection body launched from onViewCreated. It calls collectBanner each time the dialog's view
 * lifecycle reaches the given state and cancels it when the lifecycle drops below that state.
 * repeatOnLifecycle returns only once the lifecycle is destroyed.
 */
package app.bannerdialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyroren.pz.databinding.BannerItemsDialogBinding
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectCoroutine(
    private val dialog: BannerItemsDialog,
    private val state: Lifecycle.State,
    private val collector: BannerItemsDialog,
    private val binding: BannerItemsDialogBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = dialog.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(state) {
            collector.collectBanner(binding)
        }
    }
}
