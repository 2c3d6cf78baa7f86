/*
 * Runs one scan-screen step picked by label. The steps that need loaded data read the latest value
 * of the section view model's scan state, cast to Resource, and do not wait for a new one.
 */
package app.cart.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.setFragmentResult
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainSuspendAction(private val fragment: ScanFragment, private val label: Int) {

    suspend operator fun invoke() {
        when (label) {
            0, 1 -> {
                // Pauses the scanner.
                fragment.binding.scanController.pause()
                return
            }
            2 -> {
                // Hides the bottom sheet.
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                return
            }
            3 -> {
                // Emits the loaded item, if any.
                val itemState = fragment.sectionViewModel().scanState.value as Resource<*>
                // When the state carries no data, nothing is emitted and the step does nothing.
                val item = itemState.data as Item?
                if (item != null) {
                    fragment.scanEvents.tryEmit(item)
                }
                return
            }
            else -> {
                // Returns the scan params to the caller and closes the screen.
                val bundle = Bundle().apply {
                    // The data may be null, and then the bundle stores null under this key.
                    putParcelable("scan_params_key", (fragment.sectionViewModel().scanState.value as Resource<*>).data as Parcelable?)
                }
                // Posting the result first means it is already held under the request key before
                // the scan ends.
                fragment.setFragmentResult("scan_request_key", bundle)
                fragment.finishScan()
                return
            }
        }
    }
}
