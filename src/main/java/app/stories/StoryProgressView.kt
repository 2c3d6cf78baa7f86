/*
 * Draws one story's progress bar. start grows the front bar over duration, and the listener
 * reports the start and the finish to callback. setActive first detaches that listener, then stops
 * the running animation, sets the background bar's colour and visibility, and reports the finish
 * to callback itself.
 */
package app.stories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.cyroren.pz.R

class StoryProgressView(context: Context) : FrameLayout(context) {
    var duration = 2_000L
    var progressAnimation: ProgressScaleAnimation? = null
    var callback: MemoryCacheListener? = null
    val frontProgress: View
    val maxProgress: View

    init {
        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this)
        frontProgress = findViewById(R.id.front_progress)
        maxProgress = findViewById(R.id.max_progress)
    }

    fun start() {
        maxProgress.visibility = View.GONE
        // Scales X from 0 to 1 about the left edge while Y stays fixed, so the bar fills from left
        // to right.
        progressAnimation = ProgressScaleAnimation(
            0f, 1f,
            1f, 1f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = this@StoryProgressView.duration
            interpolator = LinearInterpolator()
            setAnimationListener(ProgressAnimationListener(this@StoryProgressView, 0))
            // Keeps the bar at full width once the animation ends, instead of letting it snap
            // back.
            fillAfter = true
        }
        frontProgress.startAnimation(progressAnimation)
    }

    fun setActive(active: Boolean) {
        if (active) {
            maxProgress.setBackgroundResource(R.color.progress_max_active)
            maxProgress.visibility = View.VISIBLE
        } else {
            maxProgress.setBackgroundResource(R.color.progress_secondary)
            maxProgress.visibility = View.GONE
        }
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.scaleCurrentDuration(if (active) 0f else duration.toFloat())
        progressAnimation?.cancel()
        callback?.onAnimationFinished()
    }
}
