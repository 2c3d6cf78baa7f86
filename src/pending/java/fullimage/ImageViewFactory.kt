/*
 * Serves as the AndroidView factory: it creates a j_2 view, routes its photo taps to onTap, and
 * starts a Glide load of items[pageIndex] into it. The load argument is chosen by the kind of
 * ImageSource.
 */
package fullimage

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bumptech.glide.Glide
import r8.j_2

internal class ImageViewFactory(
    private val items: List<ImageSource>,
    private val pageIndex: Int,
    private val onTap: () -> Unit,
    private val loadingStates: SnapshotStateList<EmptyStateUpdate>,
    private val onLoadStart: (Int, Any?) -> Unit,
    private val onLoadFailure: (Int) -> Unit
) : (Context) -> j_2 {

    override fun invoke(context: Context): j_2 {
        val photoView = j_2(context)
        photoView.setOnPhotoTapListener { _, _, _ -> onTap() }

        val loadStarted = ActionLambda2(pageIndex, loadingStates, onLoadStart)
        val loadFailed = FragmentActionLambda(pageIndex, loadingStates, onLoadFailure)
        // Both wrappers get the page index and the shared loadingStates list, and the combined
        // object is the Glide request listener for every source kind below.
        val listener = SwitchingProvider(loadFailed, loadStarted)

        when (val item = items[pageIndex]) {
            is UriImageSource -> {
                // The URI is held as a string and parsed here before loading.
                Glide.with(context)
                    .load(Uri.parse(item.uri))
                    .listener(listener)
                    .into(photoView)
            }

            is FileImageSource -> {
                Glide.with(context)
                    .load(item.file)
                    .listener(listener)
                    .into(photoView)
            }

            is BitmapImageSource -> {
                Glide.with(context)
                    .load(item.bitmap)
                    .listener(listener)
                    .into(photoView)
            }
        }

        return photoView
    }
}
