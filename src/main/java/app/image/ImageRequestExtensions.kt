package app.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * Loads this request into imageView, showing placeholder while it loads and error if it fails.
 */
fun ImageRequest.Builder.loadWithPlaceholders(
    imageView: ImageView,
    @DrawableRes placeholder: Int,
    @DrawableRes error: Int,
    imageLoader: ImageLoader
) {
    target(imageView)
    placeholder(placeholder)
    error(error)
    imageLoader.enqueue(build())
}
