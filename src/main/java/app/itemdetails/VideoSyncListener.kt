package app.itemdetails

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import app.youtube.VideoProgressListener

class VideoSyncListener(val viewHolder: VideoViewHolder, val videoId: String?) : YouTubePlayerCallback {

    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        val tracker: VideoProgressListener = viewHolder.videoTracker
        val trackedVideoId = tracker.videoId
        val newVideoId = videoId
        // Only reload when the player is not already on this video.
        if (trackedVideoId != newVideoId) {
            youTubePlayer.addListener(tracker)
            if (newVideoId != null) {
                // A different video starts from the beginning.
                val startSeconds = 0f
                // The player runs the load on its main thread. With a null id, only the listener
                // is added and nothing is loaded.
                youTubePlayer.loadVideo(newVideoId, startSeconds)
            }
        }
    }
}
