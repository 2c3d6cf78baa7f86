/*
 * Forwards confirmed single taps and double taps to optional ViewerCallbacks and skips any that
 * are null.
 */
package app.ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.imageviewer.swipe.ViewerCallbacks

internal class TapGestureListener(
    val singleTapListener: ViewerCallbacks?,
    val doubleTapListener: ViewerCallbacks?
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        singleTapListener?.invoke(event)
        // Returns false, which marks the event as not consumed whether or not a callback ran.
        return false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        doubleTapListener?.invoke(event)
        return false
    }
}
