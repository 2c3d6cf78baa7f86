/*
 * Ties the fragment's scanner to its bottom sheet: an expanded sheet resumes scanning and a hidden
 * sheet pauses it, while every other state changes nothing.
 */
package app.cart.actions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(private val fragment: ScanFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored, so only settled states have an effect.
     */
    override fun onSlide(view: View, slideOffset: Float) {}

    override fun onStateChanged(view: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.binding.scanController.scanner.resume()
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.binding.scanController.pause()
            }
        }
    }
}
