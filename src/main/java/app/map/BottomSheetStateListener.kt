/*
 * Clears the host fragment's selection whenever the bottom sheet reaches the hidden state; other
 * state changes and all slide events are ignored.
 */
package app.map

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(
    private val host: PinMapFragment<*>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            host.clearSelection()
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {}
}
