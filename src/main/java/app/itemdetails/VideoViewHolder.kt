/*
 * Holds a video row's binding and a per-row progress tracker, and ties the row's YouTube player
 * view to the given lifecycle as soon as the holder is created.
 */
package app.itemdetails

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.youtube.VideoProgressListener
import app.decoration.ViewBindingHolder
import app.binding2.ItemVideoBinding

class VideoViewHolder(view: View, lifecycle: Lifecycle) : RecyclerView.ViewHolder(view), ViewBindingHolder {

    private val viewBindingLazy = lazy { ItemVideoBinding.bind(view) }
    val viewBinding: ItemVideoBinding
        get() = viewBindingLazy.value
    val videoTracker: VideoProgressListener = VideoProgressListener()

    init {
        // Reading the lazy binding here binds the view during construction.
        val playerView: YouTubePlayerView = viewBindingLazy.value.youTubePlayerView
        lifecycle.addObserver(playerView)
    }
}
