/*
 * Dispatches one-argument viewer callbacks by kind: page changes, fading the background and
 * overlay out or in over a given duration, touch and double-tap handling, and recording the swipe
 * direction.
 */
package app.imageviewer.swipe

import android.view.MotionEvent
import app.imageviewer.extensions.animateAlpha
import app.imageviewer.gestures.SwipeDirection
import kotlin.Unit

class ViewerCallbacks(val viewer: YouTubePlayerOwner, val kind: Int) : (Any?) -> Any?{
    override fun invoke(it: Any?): Any?{
        when(kind){
            0 -> {
                onPageChange((it as Number).toInt());
                return Unit;
            }
            1 -> {
                val videoDuration = (it as Number).toLong();
                // Starts the fade-out from the current alpha, which a swipe may already have
                // lowered, so the fade does not jump.
                viewer.backgroundView.animateAlpha(viewer.backgroundView.alpha, 0.0F, videoDuration);
                viewer.overlayView?.let {
                	it.animateAlpha(viewer.overlayView?.alpha, 0.0F, videoDuration);
                }
                return Unit;
            }
            2 -> {
                val videoDuration = (it as Number).toLong();
                // The fade-in always starts from fully transparent.
                viewer.backgroundView.animateAlpha(0.0F, 1.0F, videoDuration);
                viewer.overlayView?.let {
                    it.animateAlpha(0.0F, 1.0F, videoDuration);
                }
                return Unit;
            }
            3 -> {
                val event = it as MotionEvent;
                // Touches are forwarded only while the pager is idle; both touch kinds return
                // false.
                if (viewer.pager.isIdle) {
                    YouTubePlayerOwner.handleTouch(viewer, event, viewer.overlayClicked);
                }
                return false;
            }
            4 -> {
                it as MotionEvent;
                // A double tap is flagged only when the image is not already scaled.
                viewer.doubleTapped = !viewer.isScaled();
                return false;
            }
            else -> {
                viewer.swipeDirection = (it as SwipeDirection);
                return Unit;
            }
        }
    }

    fun onPageChange(newPosition: Int){
        // 4 is View.INVISIBLE, so the start view is hidden but keeps its space while the current
        // position equals the start position.
        viewer.startView?.visibility = if (viewer.currentPosition == viewer.startPosition) 4 else 0;
        viewer.onPageChange?.invoke(newPosition);
    }
}
