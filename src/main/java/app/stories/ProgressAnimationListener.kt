/*
 * Listens to an animation on behalf of one of two views, chosen by type. With type 0 the target is
 * a StoryProgressView: the start makes its front bar visible and reports the start to its
 * callback, and the end reports the finish. Any other type casts the target to SpayDotsLoaderView
 * and calls its b() when the animation ends. For other types the start does nothing, and repeats
 * are ignored for all types.
 */
package app.stories

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import spay.sdk.view.SpayDotsLoaderView

class ProgressAnimationListener(
    private val target: ViewGroup,
    private val type: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        when (type) {
            0 -> {
                val progressView = target as StoryProgressView
                progressView.frontProgress.visibility = View.VISIBLE
                val callback = progressView.callback
                if (callback != null) {
                    callback.onAnimationStarted()
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (type) {
            0 -> {
                val progressView = target as StoryProgressView
                val callback = progressView.callback
                if (callback != null) {
                    callback.onAnimationFinished()
                    return
                }
                return
            }
            else -> {
                val loaderView = target as SpayDotsLoaderView
                loaderView.b()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
