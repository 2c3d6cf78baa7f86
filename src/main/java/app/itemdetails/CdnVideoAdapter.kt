/*
 * Shows CDN videos in a banner section, each row with its own player, and keeps each position's
 * playback time in the shared videoTimes array. Binding stores the item and the saved time on the
 * holder. Attaching loads the media and seeks to that time, and detaching pauses and records the
 * current position. As a result, a row scrolled away and back resumes where it stopped.
 */
package app.itemdetails

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.CdnVideo
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.CurrentLongTime
import kotlinx.coroutines.flow.MutableSharedFlow

class CdnVideoAdapter(val lifecycle: Lifecycle, val videoTimes: SparseArray<CurrentLongTime>, val _videoFullScreen: MutableSharedFlow<CdnVideoPreview>): BannerSection() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_cdn_video
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return CdnVideoViewHolder(view, _videoFullScreen, lifecycle)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        viewHolder as CdnVideoViewHolder
        item as CdnVideo

        // A position with no saved entry starts at 0 and does not play.
        val videoLastState = videoTimes.get(position, CurrentLongTime(false, 0))

        viewHolder.video = item
        // Cleared so that attaching reads the uri again from the new item, instead of reusing a
        // recycled holder's uri.
        viewHolder.videoUri = null
        viewHolder.savedTime = videoLastState
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CdnVideoViewHolder
        val player = viewHolder.player
        if (viewHolder.videoUri == null) viewHolder.videoUri = viewHolder.video?.getVideoUri()
        // Without a uri no media is set, but prepare still runs below.
        if (viewHolder.videoUri != null && viewHolder.savedTime != null) {
            val mediaItem = MediaItem.fromUri(viewHolder.videoUri!!)
            player.setMediaItem(mediaItem)
            player.seekTo(viewHolder.savedTime!!.currentTime)
            viewHolder.savedTime?.let { if (it.isPlaying) { player.play() } }
        }
        player.prepare()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CdnVideoViewHolder
        val position = viewHolder.bindingAdapterPosition
        val player = viewHolder.player
        player.pause()
        // The position is stored as not playing, so a later attach seeks without starting
        // playback. For example, leaving row 2 at 12000 ms stores (false, 12000), and the next
        // attach there seeks to 12000 and stays paused.
        videoTimes.put(position, CurrentLongTime(false, player.currentPosition))

    }

}
