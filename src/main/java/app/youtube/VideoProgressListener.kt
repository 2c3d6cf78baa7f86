/*
 * Records the latest playback second and video id from YouTube player events, ignoring duration
 * and state callbacks.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoProgressListener : AbstractYouTubePlayerListener() {

    var currentTime: Float = 0f
    var videoId: String? = null

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, eventData: Float) {
        currentTime = eventData
    }



    override fun onVideoDuration(youTubePlayer: YouTubePlayer, eventData: Float) {


    }

    /**
     * Replaced by each new id. currentTime is not reset here, so it keeps the previous position
     * until the next onCurrentSecond.
     */
    override fun onVideoId(youTubePlayer: YouTubePlayer, eventData: String) {
        videoId = eventData
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {

    }


}
