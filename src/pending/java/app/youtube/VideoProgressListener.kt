package app.youtube

import listeners.AbstractPlayerListener
import player.events.YouTubePlayer

/**
 * Only the last time and video id are kept; duration and state events are ignored.
 */
class VideoProgressListener : AbstractPlayerListener() {

    var currentTime: Float = 0f
    var videoId: String? = null

    override fun onTimeUpdate(youTubePlayer: YouTubePlayer, eventData: Float) {
        currentTime = eventData
    }



    override fun onVideoDuration(youTubePlayer: YouTubePlayer, eventData: Float) {


    }

    /**
     * currentTime is not reset here, so it keeps the previous video's time until the next update.
     */
    override fun onVideoIdChanged(youTubePlayer: YouTubePlayer, eventData: String?) {
        videoId = eventData
    }

    override fun onStateChanged(youTubePlayer: YouTubePlayer, state: Int) {

    }


}
