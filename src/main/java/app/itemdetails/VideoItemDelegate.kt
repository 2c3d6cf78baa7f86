/*
 * Shows a video from a URL string in item_video rows. bindViewHolder turns the URL into a video id
 * and passes it to a VideoSyncListener once the player view has its player ready. The Lifecycle
 * given at construction is passed to every VideoViewHolder.
 */
package app.itemdetails

import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.section.BaseItemDelegate
import com.cyroren.pz.R

class VideoItemDelegate(val lifecycle: Lifecycle) : BaseItemDelegate() {
	@LayoutRes
	override fun getLayoutId(viewType: Int): Int {
		return R.layout.item_video
	}

	override fun createViewHolder(viewType: Int, view: View): ViewHolder {
		return VideoViewHolder(view, lifecycle)
	}

	override fun bindViewHolder(holder: ViewHolder, item: Any?) {
		val videoViewHolder: VideoViewHolder = holder as VideoViewHolder
		// The item must be a non-null String, while the parsed id may be null.
		val videoId = parseVideoId(item as String)
		videoViewHolder.viewBinding.youTubePlayerView.getYouTubePlayerWhenReady(VideoSyncListener(videoViewHolder, videoId))
	}

	// Takes the "v" query parameter, falling back to the last path segment for short links.
	private fun parseVideoId(videoUrl: String): String? {
		val uri = Uri.parse(videoUrl)
		val videoId = uri.getQueryParameter("v")
		// A URL with the query v=abc gives "abc". One with path /abc and no v parameter also gives
		// "abc". A URL with neither gives null.
		return videoId ?: uri.lastPathSegment
	}
}
