/*
 * Holds static helpers around images, messages and strings. drawableToBitmap turns a Drawable into
 * a Bitmap sized by coil's Size and Scale. It returns a BitmapDrawable's own bitmap when that
 * bitmap's config already matches and no rescaling is needed, and otherwise draws the drawable
 * onto a new bitmap of the scaled size. The file-level suppression lets the code use coil members
 * the compiler would otherwise reject as not visible. The other helpers are independent: a map
 * printer, a message lookup through the shared appContext(), a long hash and a string interleaver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import chatstate.appContext
import coil.decode.DecodeUtils
import coil.util.isHardware
import coil.size.pxOrElse
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlin.math.roundToInt

object BitmapUtils {
    // coil's own Dimension.toPx: an undefined side is the smallest or largest size the scale allows.
    private fun coil.size.Dimension.toPx(scale: coil.size.Scale): Int =
        pxOrElse { if (scale == coil.size.Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }

    @JvmStatic
    fun mapToString(map: Map<*, *>?): String? {
        // Each entry adds Pair's "(key, value)" form followed by "; " in the map's iteration
        // order, so mapOf("a" to 1) gives "(a, 1); "; a null or empty map leaves the string empty
        // and returns null.
        var result = ""
        if (map != null) {
            for (entry in map.entries) {
                result += Pair<Any?, Any?>(entry.key, entry.value).toString() + "; "
            }
        }
        return if (result.isBlank()) null else result
    }

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: coil.size.Size,
        scale: coil.size.Scale,
        ignoreSize: Boolean
    ): Bitmap {
        val original: coil.size.Size = coil.size.Size.ORIGINAL
        var result: Bitmap
        // Reuse the drawable's own bitmap when its config and size already fit
        if (drawable is BitmapDrawable) {
            result = drawable.getBitmap()
            // A null config, or a hardware one, resolves to ARGB_8888. The same
            // rule is applied when a new bitmap is created below.
            if (result.config === (if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config)) {
                // With ignoreSize the matching bitmap is returned as is, so the caller shares the
                // drawable's own Bitmap instance rather than getting a copy.
                if (ignoreSize) {
                    return result
                }
                val intrinsicWidth: Int = result.getWidth()
                val intrinsicHeight: Int = result.getHeight()
                // A multiplier of exactly 1.0 means the bitmap already has the requested size, so
                // it is reused; any other value falls through to redraw at the scaled size.
                if (DecodeUtils.computeSizeMultiplier(
                        intrinsicWidth,
                        intrinsicHeight,
                        if (size == original) result.getWidth() else size.width.toPx(scale),
                        if (size == original) result.getHeight() else size.height.toPx(scale),
                        scale
                    ) == 1.0
                ) {
                    return result
                }
            }
        }
        val mutated: Drawable = drawable.mutate()
        val bitmap: BitmapDrawable? =
            if (mutated is BitmapDrawable) mutated else null
        val rawWidth: Int = bitmap?.getBitmap()?.getWidth() ?: mutated.getIntrinsicWidth()
        // Drawables without an intrinsic size report zero or less, so 512 pixels is used for that
        // side instead; height gets the same fallback below.
        val intrinsicWidth: Int = if (rawWidth > 0) rawWidth else 512
        val rawHeight: Int = bitmap?.getBitmap()?.getHeight() ?: mutated.getIntrinsicHeight()
        val intrinsicHeight: Int = if (rawHeight > 0) rawHeight else 512
        // For example a 200x100 source, a 100x100 target and Scale.FIT give 0.5, the smaller of
        // 100/200 and 100/100, so the new bitmap is 100x50; Scale.FILL takes the larger ratio
        // instead.
        val scaleFactor: Double = DecodeUtils.computeSizeMultiplier(
            intrinsicWidth, intrinsicHeight,
            if (size == original) intrinsicWidth else size.width.toPx(scale),
            if (size == original) intrinsicHeight else size.height.toPx(scale),
            scale
        )
        val width: Int = (intrinsicWidth * scaleFactor).roundToInt()
        val height: Int = (scaleFactor * intrinsicHeight).roundToInt()
        result = Bitmap.createBitmap(
            width, height,
            if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
        )
        // The current bounds are saved and restored after drawing, so the drawable fills the new
        // bitmap without keeping that size afterwards.
        val bounds: Rect = mutated.getBounds()
        val left: Int = bounds.left
        val top: Int = bounds.top
        val right: Int = bounds.right
        val bottom: Int = bounds.bottom
        mutated.setBounds(0, 0, width, height)
        mutated.draw(Canvas(result))
        mutated.setBounds(left, top, right, bottom)
        return result
    }

    @JvmStatic
    fun getMessage(messageId: String?): MessageData? {
        // Delegates to appContext().findMessage, passing a null id on unchanged.
        return appContext().findMessage(messageId)
    }

    @JvmStatic
    fun longHash(value: Long): Int {
        // Folds the high 32 bits onto the low 32 before truncating so both halves affect the
        // result: 0x1_0000_0001L xor 1 is 0x1_0000_0000, which truncates to 0.
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun interleave(sequence1: String, sequence2: String): String {
        val diff: Int = sequence1.length - sequence2.length
        // sequence1 must be as long as sequence2 or exactly one character longer; any other length
        // difference throws.
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val result = StringBuilder(sequence1.length + sequence2.length)
        // Characters alternate starting with sequence1, and the length check skips sequence2 on
        // the final step when it is shorter: "ace" and "bd" give "abcde".
        for (i in sequence1.indices) {
            result.append(sequence1[i])
            if (sequence2.length > i) {
                result.append(sequence2[i])
            }
        }
        return result.toString()
    }
}
