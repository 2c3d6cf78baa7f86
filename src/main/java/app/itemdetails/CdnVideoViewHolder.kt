package app.itemdetails

import android.net.Uri
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.cyroren.pz.databinding.ItemCdnVideoBinding
import com.cyroren.pz.valueobject.CdnVideo
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.CurrentLongTime
import kotlinx.coroutines.flow.MutableSharedFlow

class CdnVideoViewHolder(itemView: View, val fullScreen: MutableSharedFlow<CdnVideoPreview>, lifecycle: Lifecycle)
    : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder creates and owns its own ExoPlayer.
         */
        val player = ExoPlayer.Builder(itemView.context).build()
        private val viewBinding by LazyViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemCdnVideoBinding.bind(holder.itemView)
        }
        /**
         * The adapter fills this from video only while it is null, on attach.
         */
        var videoUri: Uri? = null
        var video: CdnVideo? = null
        var savedTime: CurrentLongTime? = null

    init {
        val simpleExoPlayer = viewBinding.playerView
        simpleExoPlayer.setShowNextButton(false)
        simpleExoPlayer.setShowPreviousButton(false)
        simpleExoPlayer.setShowFastForwardButton(false)
        simpleExoPlayer.setShowRewindButton(false)
        // Controls hide after 2500 ms without interaction.
        simpleExoPlayer.controllerShowTimeoutMs = 2500
        simpleExoPlayer.player = player
        simpleExoPlayer.setFullscreenButtonClickListener(object: PlayerView.FullscreenButtonClickListener{
            override fun onFullscreenButtonClick(isFullScreen: Boolean) {
                // The player's own fullscreen button and the separate button below send the same
                // signal.
                openFullScreen()
            }
        })

        viewBinding.fullscreenButton.setOnClickListener {
            openFullScreen()
        }

        // Forwards the lifecycle's resume and pause to the PlayerView and releases the player on
        // destroy. The observer stays registered until then and keeps a reference to this holder.
        lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                viewBinding.playerView.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                viewBinding.playerView.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                viewBinding.playerView.player = null
                player.release()
            }
        })
    }

    /**
     * Hands the video to the full screen at the time it has reached, with its list position. With
     * no uri nothing happens and playback goes on; the time is read before pausing, so the full
     * screen goes on where this one stopped.
     */
    private fun openFullScreen() {
        val uri = videoUri ?: return
        fullScreen.tryEmit(CdnVideoPreview(uri.toString(), player.currentPosition, bindingAdapterPosition))
        player.pause()
    }

}
