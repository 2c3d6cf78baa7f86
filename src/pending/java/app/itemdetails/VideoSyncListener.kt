package app.itemdetails

import player.events.YouTubePlayer
import app.youtube.VideoProgressListener
import app.player2.FixedYouTubePlayer
import app.player2.PlayerAction

class VideoSyncListener(val viewHolder: VideoViewHolder, val videoId: String?) {

    fun syncVideo(youTubePlayer: YouTubePlayer) {
        val tracker: VideoProgressListener = viewHolder.videoTracker
        val trackedVideoId = tracker.videoId
        val newVideoId = videoId
        // Only reload when the player is not already on this video.
        if (trackedVideoId != newVideoId) {
            val player = youTubePlayer as FixedYouTubePlayer
            player.addListener(tracker)
            if (newVideoId != null) {
                // The new video starts at the tracker's recorded current time.
                val startSeconds = tracker.currentTime
                // Posting to the main handler runs the load on the player's thread. With a null
                // id, only the listener is added and nothing is loaded.
                player.mainHandler.post(PlayerAction(player, newVideoId, startSeconds, 0))
            }
        }
    }
}
