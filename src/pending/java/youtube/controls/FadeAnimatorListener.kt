/*
 * Toggles the controller view's visibility around a fade animation, depending on the alpha it
 * targets.
 */
package youtube.controls

import android.animation.Animator
import android.view.View

class FadeAnimatorListener(
  private val controller: YouTubeControlsListener,
  private val targetAlpha: Float,
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    if (targetAlpha == 1f) {
      controller.view.visibility = View.VISIBLE
    }
  }

  override fun onAnimationEnd(animation: Animator) {
    // Hiding waits for the end, so the fade-out stays visible while it runs; alphas other than 0
    // and 1 change nothing.
    if (targetAlpha == 0f) {
      controller.view.visibility = View.GONE
    }
  }

  override fun onAnimationRepeat(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
}
