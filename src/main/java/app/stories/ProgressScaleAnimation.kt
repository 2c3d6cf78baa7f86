/*
 * A scale animation that can be frozen mid-run by setting paused.
 */
package app.stories

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

class ProgressScaleAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotXValue: Float,
    pivotYType: Int,
    pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {

    var paused = false
    private var elapsedOffset = 0L

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        // The first paused frame records the elapsed time: paused at 1500 after a start at 1000
        // stores 500. Each later paused frame sets startTime to the current time minus 500, so
        // progress holds still. Unpausing clears the offset.
        if (paused && elapsedOffset == 0L) elapsedOffset = currentTime - startTime
        if (paused) startTime = currentTime - elapsedOffset else elapsedOffset = 0L
        return super.getTransformation(currentTime, outTransformation, scale)
    }
}
