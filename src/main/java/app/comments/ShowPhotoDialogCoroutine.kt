/*
 * Shows a cancellable dialog of add-photo items and passes each value it yields to
 * PhotoPickCoroutine.pickPhoto. Item clicks and cancellation are pushed as Ints into a shared
 * flow. A collector launched in the view lifecycle scope forwards those Ints, and showDialog
 * returns as soon as that collector is started.
 */
package app.comments

import app.ui.ChoiceCancelListener
import app.ui.ChoiceClickListener
import com.cyroren.pz.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShowPhotoDialogCoroutine(
    private val fragment: FeedbackFragment
) {
    suspend fun showDialog() {
        // The single extra buffer slot lets one value be emitted without waiting for the collector
        // to take it.
        val channel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogTheme).apply {
            setItems(
                R.array.items_add_photo,
                ChoiceClickListener(channel, 3)
            )
            setCancelable(true)
            setOnCancelListener(
                ChoiceCancelListener(channel, 2)
            )
        }.show()

        val pickPhoto = PhotoPickCoroutine(fragment)

        // Each showDialog call starts its own collector, which is cancelled when the fragment's
        // view lifecycle is destroyed.
        channel.asSharedFlow()
            .onEach {
                pickPhoto.pickPhoto(it)
            }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
