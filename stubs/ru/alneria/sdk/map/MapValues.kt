// Stand-ins for the map SDK engine's plain value classes in ru.alneria.sdk.map that the app uses:
// Zoom, CameraPosition, Padding, ZIndex, Anchor, LogicalPixel and Image (imageFromBitmap,
// imageFromResource).
package ru.alneria.sdk.map

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.alneria.sdk.globalApplicationContext
import ru.alneria.sdk.Context
import ru.alneria.sdk.coordinates.GeoPoint

data class Zoom(val value: Float)

data class CameraPosition(
    val point: GeoPoint,
    val zoom: Zoom = Zoom(0f),
)

data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
)

data class ZIndex(val value: Int)

data class Anchor(val x: Float = 0.5f, val y: Float = 0.5f)

data class LogicalPixel(val value: Float)

class Image(val bitmap: Bitmap)

fun imageFromBitmap(context: Context, bitmap: Bitmap): Image = Image(bitmap)

/** A drawable of the app's resources drawn into a bitmap at its intrinsic size (at least 1x1). */
fun imageFromResource(context: Context, @DrawableRes resId: Int): Image {
    val drawable = ContextCompat.getDrawable(globalApplicationContext, resId)!!
    val bitmap = Bitmap.createBitmap(
        maxOf(drawable.intrinsicWidth, 1), maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return Image(bitmap)
}
