/*
 * Plays a video preview passed in the intent with ExoPlayer and, on finish, hands the caller the
 * playback position, the playing state and the list position it was given. The player is created
 * lazily, attached to the view in onCreate, loaded and seeked on each onResume, paused in onPause
 * and released in onDestroy. The fullscreen button finishes the screen.
 */
package com.cyroren.pz.ui.item_details.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ActivityCdnBinding
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.CurrentLongTime

class VideoActivity : AppCompatActivity() {

    private val viewBinding: ActivityCdnBinding by viewBinding(
        ActivityCdnBinding::bind
    )

    private val exoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    private val previewUriToLoad by lazy {
        // Null when the extra is absent; onResume then loads nothing.
        intent.getParcelableExtra<CdnVideoPreview>("extra_preview")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cdn)

        viewBinding.player.apply {
            setShowNextButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            setShowRewindButton(false)
            controllerShowTimeoutMs = 2500
            setFullscreenButtonClickListener {
                finish()
            }
            player = exoPlayer
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun finish() {
        val result = Intent()

        // Read before super.finish, while the player is still live, so position is in milliseconds
        // and isPlaying reflects the moment Back or fullscreen was pressed.
        result.putExtra("result_time", CurrentLongTime(
            isPlaying = exoPlayer.isPlaying,
            currentTime = exoPlayer.currentPosition
        ))
        // Echoes the caller's item position back, or RecyclerView.NO_POSITION if none was sent.
        intent.getIntExtra("extra_position", RecyclerView.NO_POSITION).let {
            result.putExtra("extra_position", it)
        }
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
        viewBinding.player.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so after a pause playback restarts from the intent's currentTime,
        // not from where it stopped.
        previewUriToLoad?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it.url))

            exoPlayer.prepare()
            exoPlayer.seekTo(it.currentTime)
            exoPlayer.play()
        }
        viewBinding.player.onResume()
    }

}
