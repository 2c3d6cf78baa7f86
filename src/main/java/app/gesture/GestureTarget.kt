package app.gesture

import android.view.View

/**
 * A view whose long presses a SwipeGestureListener forwards to the view's long-click listener.
 */
interface GestureTarget {
    val view: View
    val longClickListener: View.OnLongClickListener?
}
