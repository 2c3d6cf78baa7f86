package overlay

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Holds an overlay's content view; ResumableTask case 19 refreshes it. */
class OverlayHost(context: Context) : FrameLayout(context) {
    var content: View? = null
}
