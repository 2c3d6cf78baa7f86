/*
 * Waits for the player's ready callback, then calls loadOrCueVideo at position 0, passing
 * playerView.a.canPlay && autoPlay as the flag.
 */
package app.player2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import player.events.YouTubePlayer
import player.listeners.AbstractPlayerListener
import player.util.PlayerUtils

/**
 * Loads or cues [videoId] once the player is ready, then unregisters itself.
 */
class CueOnReadyListener(
    val playerView: YouTubePlayerView, val videoId: String?, val autoPlay: Boolean
) : AbstractPlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The listener removes itself even when videoId is null, so it reacts only once.
        if (videoId != null) PlayerUtils.loadOrCueVideo(youTubePlayer, playerView.a.canPlay && autoPlay, videoId, 0.0f)
        (youTubePlayer as DelegateProvider).listeners.remove(this)
    }
}
