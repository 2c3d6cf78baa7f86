/*
 * Shows and auto-hides player controls in response to player state changes. onStateChange first
 * records whether playback is running, then fades the view in and sets whether fading is allowed.
 * animateAlpha does nothing unless active is true. While playing, showing the controls schedules
 * hideAction three seconds later, which fades them out again through animateAlpha.
 */
package youtube.controls

import listeners.YouTubePlayerListener
import player.events.YouTubePlayer
import states.PlayerStates

class YouTubeControlsListener(
  val view: android.view.View,
) : YouTubePlayerListener {
  private var playing = false
  /**
   * Gate for animateAlpha: set true by ordinals 3, 4 and 6, and false by 1 and 5.
   */
  private var active = false

  private val hideAction = Runnable { animateAlpha(0f) }
  var visible = true

  fun animateAlpha(targetAlpha: Float) {
    if (active) {
      visible = targetAlpha != 0f

      if (targetAlpha == 1f && playing) {
        // A fade-in while playing schedules the hide; any other target cancels a pending one.
        view.handler?.postDelayed(hideAction, 3000)
      } else {
        view.handler?.removeCallbacks(hideAction)
      }

      view.animate()
        .alpha(targetAlpha)
        .setDuration(300)
        .setListener(FadeAnimatorListener(this, targetAlpha))
        .start()
    }
  }

  override fun onApiChange(youTubePlayer: YouTubePlayer) {

  }

  override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

  }

  override fun onError(youTubePlayer: YouTubePlayer, error: Int) {

  }

  override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

  }

  override fun onReady(youTubePlayer: YouTubePlayer) {

  }

  override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {

  }

  override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

  }

  override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: Int) {

  }

  override fun onStateChange(youTubePlayer: YouTubePlayer, state: Int) {
    // Branches below are keyed by the ordinal of the player state
    when (PlayerStates.ordinal(state)) {
      3 -> {
        playing = true
      }

      2 -> {
        playing = false
      }

      4 -> {
        playing = false
      }

      else -> {}
    }

    // This pass runs after playing is updated, so animateAlpha below sees the new value.
    when (PlayerStates.ordinal(state)) {
      0 -> {
        animateAlpha(1f)
      }

      // animateAlpha runs before active is cleared, so this final fade-in still happens if the
      // controls were active.
      1,
      5,
      -> {
        animateAlpha(1f)
        active = false
      }

      2 -> {
        animateAlpha(1f)
      }

      3,
      4,
      6,
      -> {
        active = true
        // Schedule the auto-hide only for the playing state (ordinal 3), otherwise cancel a pending one
        if (PlayerStates.ordinal(state) == 3) {
          view.handler?.postDelayed(hideAction, 3000)
        } else {
          view.handler?.removeCallbacks(hideAction)
        }
      }
    }
  }

  override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Int) {
  
  }
}
