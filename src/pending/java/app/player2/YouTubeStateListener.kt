package app.player2

import player.events.YouTubePlayer
import player.listeners.AbstractPlayerListener

/**
 * Player listener whose behaviour is selected by [kind]: 0 reacts to state changes,
 * 1 marks the owner ready and notifies its pending listeners.
 */
class YouTubeStateListener(
    val owner: YouTubePlayerOwner, val kind: Int
) : AbstractPlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        when (kind) {
            1 -> {
                // Each pending sync listener gets the player once. The list is then cleared and
                // this listener removes itself, so a later onReady won't repeat it.
                owner.setYouTubePlayerReady(true)

                owner.videoSyncListeners.forEach { it.syncVideo(youTubePlayer) }
                owner.videoSyncListeners.clear()

                (youTubePlayer as DelegateProvider).listeners.remove(this)
            }
            else -> super.onReady(youTubePlayer)
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: Int) {
        when (kind) {
            0 -> {
                // On state 4, post a task to the player's handler unless the owner is ready or the flag is set
                if (state == 4) {
                    // Nothing is posted once the owner is ready or its web view is destroyed.
                    if (!owner.isReady && !owner.youTubePlayer.isDestroyed) {
                        val player = youTubePlayer as DelegateProvider
                        player.handler.post(PlayerRunnable(player, 0))
                    }
                }
            }

            else -> super.onStateChange(youTubePlayer, state)
        }
    }
}
