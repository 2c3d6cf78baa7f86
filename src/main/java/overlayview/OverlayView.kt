package overlayview

import android.content.Context
import android.widget.FrameLayout

/** An overlay's content; [refresh] lays it out and draws it again. */
class OverlayView(context: Context) : FrameLayout(context) {
    fun refresh() {
        requestLayout()
        invalidate()
    }
}
