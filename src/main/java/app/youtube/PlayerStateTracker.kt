/*
 * Listens to YouTube player events and keeps the latest playback position, video id, playing flag
 * and a recorded error code in public fields that other code can read.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerStateTracker : AbstractYouTubePlayerListener() {
    var playing = false
    var currentTime: Float = 0f
    var videoId: String? = null

    var errorCode = 0
    var ready = false

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, eventData: Float) {
        // Overwritten on each callback, so it holds only the latest reported second.
        currentTime = eventData
    }

    override fun onError(youTubePlayer: YouTubePlayer, playerError: PlayerConstants.PlayerError) {
        // The code is the error's ordinal, so 3 is VIDEO_NOT_FOUND.
        val error = playerError.ordinal
        // Only this error is recorded. Others leave errorCode unchanged, and nothing here clears
        // it back to 0.
        if (error == 3) {
            errorCode = error
        }
    }


    override fun onVideoId(youTubePlayer: YouTubePlayer, eventData: String) {
        videoId = eventData
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT", "WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
        // Ordinals 2, 3 and 4 are ENDED, PLAYING and PAUSED.
        when (state.ordinal) {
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
