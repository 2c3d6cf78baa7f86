package app.youtube

import listeners.AbstractPlayerListener
import player.events.YouTubePlayer
import states.PlayerStateCode

class PlayerStateTracker : AbstractPlayerListener() {
    var playing = false
    var currentTime: Float = 0f
    var videoId: String? = null

    var errorCode = 0
    var ready = false

    override fun onTimeUpdate(youTubePlayer: YouTubePlayer, eventData: Float) {
        currentTime = eventData
    }

    override fun onErrorCode(youTubePlayer: YouTubePlayer, error: Int) {
        // Only error 3 is stored. Other errors are ignored, and the value is never reset here.
        if (error == 3) {
            errorCode = error
        }
    }


    override fun onVideoIdChanged(youTubePlayer: YouTubePlayer, eventData: String?) {
        videoId = eventData
    }

    override fun onStateChanged(youTubePlayer: YouTubePlayer, state: Int) {
        @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT", "WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        when (PlayerStateCode.code(state)) {
            2 -> {
                playing = false
            }
            3 -> {
                playing = true
            }
            4 -> {
                playing = false
            }



        }
    }


}
