@file:JvmName("TiledPatternImage")

package app.async

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fills the area with the image at [url], tiled at [scale]. The tiles are tinted when their
 * average colour would hardly stand out from [backgroundColor].
 */
@Composable
@JvmName("showTiledPattern")
fun TiledPatternImage(
    url: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    scale: Float = 3f,
) {
    val context = LocalContext.current
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(url) {
        if (url.isBlank()) return@LaunchedEffect
        try {
            // Turns off hardware bitmaps so the result is a software bitmap, because getPixels
            // below fails on hardware bitmaps.
            val request = ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .build()
            val result = context.imageLoader.execute(request)
            // A failed or empty result leaves the current bitmap state untouched.
            val drawable = (result as? SuccessResult)?.drawable ?: return@LaunchedEffect
            bitmapState.value = drawable.toBitmap()
        } catch (_: Exception) { /* best-effort: the pattern stays empty on failure */ }
    }

    // When the image's average colour is too close to the background colour (contrast below 1.5),
    // recolour it dark grey or white, whichever suits the background. null = use it as-is.
    // Re-derives only when the image or the background changes.
    val tintFilter = remember(bitmapState.value, backgroundColor) {
        bitmapState.value?.let { bmp ->
            val pixels = IntArray(bmp.width * bmp.height)
            bmp.getPixels(pixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
            val bgArgb = backgroundColor.toArgb()
            var rSum = 0.0; var gSum = 0.0; var bSum = 0.0; var weightSum = 0.0
            for (p in pixels) {
                // ushr keeps alpha in 0..255 (shr would make it negative). Transparent pixels are
                // skipped, and the rest are weighted by opacity. For example, alpha 128 counts
                // about 0.5.
                val a = p ushr 24
                if (a == 0) continue
                val w = a / 255.0
                rSum += ((p ushr 16) and 0xFF) * w
                gSum += ((p ushr 8) and 0xFF) * w
                bSum += (p and 0xFF) * w
                weightSum += w
            }
            // An empty or fully transparent image has no average colour, so no tint is applied.
            if (weightSum <= 0) return@let null
            // The average is forced opaque because relativeLuminance ignores alpha.
            val logoColor = (0xFF shl 24) or
                    ((rSum / weightSum).roundToInt().coerceIn(0, 255) shl 16) or
                    ((gSum / weightSum).roundToInt().coerceIn(0, 255) shl 8) or
                    (bSum / weightSum).roundToInt().coerceIn(0, 255)
            val lLogo = logoColor.relativeLuminance()
            val lBg = bgArgb.relativeLuminance()
            // WCAG contrast ratio, from 1 to 21. For example, white on black gives (1 + 0.05) / (0
            // + 0.05) = 21.
            val contrast = (max(lLogo, lBg) + 0.05) / (min(lLogo, lBg) + 0.05)
            if (contrast < 1.5) {
                // Backgrounds lighter than 0.45 luminance get dark grey tiles, and darker ones get
                // white.
                val fg = if (bgArgb.relativeLuminance() > 0.45) 0xFF333333.toInt() else 0xFFFFFFFF.toInt()
                ColorFilter.tint(Color(fg), BlendMode.SrcIn)
            } else null
        }
    }

    val paint = remember(bitmapState.value, scale, tintFilter) {
        bitmapState.value?.let { bmp ->
            Paint().apply {
                shader = BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).apply {
                    // Scales each tile. For example, a 20 px image repeats every 60 px at scale 3.
                    setLocalMatrix(Matrix().apply { setScale(scale, scale) })
                }
                tintFilter?.let { colorFilter = it.asAndroidColorFilter() }
            }
        }
    }

    val onDraw: (DrawScope) -> Unit = remember(paint) {
        { scope: DrawScope ->
            paint?.let {
                // Nothing is drawn until a bitmap has loaded, because paint stays null until then.
                scope.drawContext.canvas.nativeCanvas.drawRect(0f, 0f, scope.size.width, scope.size.height, it)
            }
        }
    }
    Spacer(modifier = modifier.drawBehind(onDraw))
}

/* Converts one sRGB channel (0..255) to linear light. */
fun srgbToLinear(c: Int): Double {
    val v = c / 255.0
    // At c = 255, v = 1 gives (1.055 / 1.055)^2.4 = 1, and c = 0 gives 0.
    return if (v <= 0.03928) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
}

/* sRGB relative luminance of an opaque ARGB colour (0 = black … 1 = white), WCAG formula
   taking each channel out of sRGB gamma first. */
fun Int.relativeLuminance(): Double {
    val r = srgbToLinear((this ushr 16) and 0xFF)
    val g = srgbToLinear((this ushr 8) and 0xFF)
    val b = srgbToLinear(this and 0xFF)
    // The weights sum to 1, so white maps to 1 and black to 0.
    return 0.2126 * r + 0.7152 * g + 0.0722 * b
}

/**
 * Converts a Drawable into a Bitmap for use with BitmapShader tiling.
 */
fun Drawable.toBitmap(): Bitmap {
    // Returns the drawable's own bitmap rather than a copy.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    // Drawables with no intrinsic size report 0 or less, so a 1×1 bitmap is used instead.
    val w = if (intrinsicWidth > 0) intrinsicWidth else 1
    val h = if (intrinsicHeight > 0) intrinsicHeight else 1
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bmp
}
