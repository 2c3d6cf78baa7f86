// Stand-ins for the map SDK engine's plain value classes in ru.alneria.sdk.map that the app uses:
// Zoom, CameraPosition, Padding, ZIndex, Anchor, LogicalPixel and Image (imageFromBitmap).
package ru.alneria.sdk.map

import android.graphics.Bitmap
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
