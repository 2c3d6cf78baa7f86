/*
 * Bridges a Drawable's callbacks to a PainterState. Each invalidation bumps the state's counter
 * and refreshes its size from the state's own drawable. Frame runnables are posted and removed on
 * the shared main handler.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler

class DrawableInvalidationCallback(
    private val owner: PainterState
) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        val painter = owner
        painter.invalidations.value = (painter.invalidations.value as Number).toInt() + 1
        painter.size.value = DrawableUtils.intrinsicSize(painter.drawable)
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, time: Long) {
        (DrawableUtils.mainHandler.value as Handler).postAtTime(what, time)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        (DrawableUtils.mainHandler.value as Handler).removeCallbacks(what)
    }
}
