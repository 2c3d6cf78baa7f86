/*
 * Snaps a bottom sheet back to expanded when it slides below its collapsed position while not
 * being dragged, unless the fragment reports full height.
 */
package app.payment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetSlideCallback(
    private val bottomSheetBehavior: BottomSheetBehavior<*>,
    private val baseBottomSheetFragment: BaseBottomSheetFragment<*, *>,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // no-op
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // In BottomSheetBehavior, negative offsets lie between collapsed and hidden, so a settling
        // slide toward hiding is cancelled.
        if (slideOffset < 0F
            && bottomSheetBehavior.state != BottomSheetBehavior.STATE_DRAGGING
            && !baseBottomSheetFragment.isFullHeight()
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
