/*
 * Handles flings and long presses for one of two targets, chosen by vendorKey: key 0 treats target
 * as a StoryFragment, and key 1 treats it as a GestureTarget.
 */
package app.stories

import android.view.GestureDetector
import android.view.MotionEvent
import app.gesture.GestureTarget

class SwipeGestureListener(
    private val target: Any,
    private val vendorKey: Int,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return when (vendorKey) {
            0 -> {
                // A downward swipe closes the stories screen
                var shouldFinish = false
                // Screen y grows downward, so a larger end y means a downward fling; that finishes
                // the activity and consumes the event. A missing start event never finishes it.
                if (e1 != null && e1.y < e2.y) {
                    shouldFinish = true
                    (target as StoryFragment).activity?.finish()
                }
                shouldFinish
            }

            else -> {
                target as GestureTarget
                false
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (vendorKey) {
            1 -> {
                val target = target as GestureTarget
                target.longClickListener?.onLongClick(target.view)
            }

            else -> super.onLongPress(e)
        }

    }
}
