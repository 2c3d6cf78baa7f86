/*
 * Holds a touch-down position, a tracking flag and the device's scaled touch slop, read once from
 * ViewConfiguration at construction.
 */
package app.ui.touch

import android.content.Context
import android.view.ViewConfiguration
import app.imageviewer.swipe.ViewerCallbacks

class TouchSlopConfig(context: Context, val listener: ViewerCallbacks) {
    var downX: Float = 0f
    var downY: Float = 0f
    var isTracking: Boolean = false
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
}
