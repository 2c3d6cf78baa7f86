/*
 * Turns a decoded drawable into a bitmap, applies each rounded-corner set in order, and returns a
 * new drawable result. Each pass scales and centers the current bitmap into a fresh canvas of the
 * target size, then clips it to a rounded rectangle. That output becomes the input for the next
 * pass.
 */
package app.drawable2

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.chat.util.BitmapUtils
import app.coroutines.actions.ImageProcessor
import app.coroutines.actions.ImageRequest
import app.imaging.ScaleCalculator
import app.imaging.callbacks.ImageCallback
import app.imaging.config.BitmapConfigs
import app.imaging.model.ImageTarget
import app.imaging.model.PixelSize
import app.imaging.model.ScaleMode
import app.shape.CornerRadii
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class BitmapTransformer(
    private val engine: ImageEngine,
    private val drawableResult: DrawableInfo,
    private val request: ImageRequest,
    private val transformationList: List<CornerRadii>,
    private val callback: ImageCallback,
    private val imageResult: ImageProcessor,
) {
    suspend fun transform(scope: CoroutineScope): DrawableInfo {
        val drawable = drawableResult.drawable

        // A null config counts as ARGB_8888. A bitmap whose config is outside
        // BitmapConfigs.supportedConfigs, and any drawable that is not a BitmapDrawable, is
        // redrawn into a new bitmap using the request's config, size and scale.
        var bitmap = if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val config = bitmap.config ?: Bitmap.Config.ARGB_8888

            if (config !in BitmapConfigs.supportedConfigs) {
                val r = BitmapUtils.drawableToBitmap(
                    drawable,
                    request.config,
                    request.size,
                    request.scale,
                    request.allowInexactSize
                )

                r
            } else {
                bitmap
            }
        } else {
            BitmapUtils.drawableToBitmap(
                drawable,
                request.config,
                request.size,
                request.scale,
                request.allowInexactSize
            )
        }

        for (corners in transformationList) {
            // ORIGINAL keeps the current bitmap size, and two pixel dimensions are used as given.
            // Otherwise the missing dimension is passed as Int.MIN_VALUE, and the bitmap size is
            // multiplied by the resulting factor and rounded.
            val (w, h) = when (request.size) {
                ImageTarget.ORIGINAL -> Pair(first = bitmap.width, second = bitmap.height)
                else -> {
                    val w = request.size.width
                    val h = request.size.height

                    if (w is PixelSize && h is PixelSize) {
                        Pair(first = w.px, second = h.px)
                    } else {
                        val s = ScaleCalculator.scaleFactor(
                            bitmap.width,
                            bitmap.height,
                            (request.size.width as? PixelSize)?.px ?: Int.MIN_VALUE,
                            (request.size.height as? PixelSize)?.px ?: Int.MIN_VALUE,
                            ScaleMode.FILL
                        )

                        val rW = (bitmap.width * s).roundToInt()
                        val rH = (bitmap.height * s).roundToInt()

                        Pair(first = rW, second = rH)
                    }
                }
            }

            val `_bitmap` = bitmap.config ?: Bitmap.Config.ARGB_8888

            val scaledResult = Bitmap.createBitmap(w, h, `_bitmap`)
            val canvas = Canvas(scaledResult)

            // The canvas is cleared to transparent so the area outside the rounded path stays
            // empty.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            val r = ScaleCalculator.scaleFactor(
                bitmap.width,
                bitmap.height,
                w,
                h,
                ScaleMode.FILL
            )

            // px and py are the gaps between the scaled bitmap and the target, and half of each
            // gap centers it. For example, a 400x200 bitmap drawn into 100x100 with r 0.5 scales
            // to 200x100, giving px -100 and mPx -50, so 50 is trimmed from each side.
            val px = w - bitmap.width * r.toFloat()
            val py = h - bitmap.height * r.toFloat()
            val mPx = px / 2.0f
            val mPy = py / 2.0f

            val matrix = Matrix()
            // Because preScale runs before the translation when points are mapped, the bitmap is
            // scaled first and then shifted by the centering offset.
            matrix.setTranslate(mPx, mPy)
            matrix.preScale(r.toFloat(), r.toFloat())

            val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(matrix)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            paint.shader = shader

            // Each corner appears twice because addRoundRect takes an x and a y radius per corner,
            // in the order top-left, top-right, bottom-right, bottom-left.
            val r1 = corners.topLeft
            val r2 = corners.topLeft
            val r3 = corners.topRight
            val r4 = corners.topRight
            val r5 = corners.bottomRight
            val r6 = corners.bottomRight
            val r7 = corners.bottomLeft
            val r8 = corners.bottomLeft

            val outerRadii = floatArrayOf(r1, r2, r3, r4, r5, r6, r7, r8)

            val rect =
                RectF(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
            val path = Path()

            path.addRoundRect(rect, outerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)

            bitmap = scaledResult


            // Throws if the scope was cancelled, so a cancelled request stops between passes.
            scope.coroutineContext.ensureActive()
        }

        // The final bitmap is wrapped with the app's resources, and the other fields of the
        // incoming result are copied unchanged.
        val r = imageResult.context.resources

        return DrawableInfo(
            BitmapDrawable(r, bitmap),
            drawableResult.enabled,
            drawableResult.settings,
            drawableResult.label
        )
    }
}
