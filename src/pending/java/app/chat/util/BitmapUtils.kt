package app.chat.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import chatstate.appContext
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlin.math.roundToInt

object BitmapUtils {
    @JvmStatic
    fun mapToString(map: Map<*, *>?): String? {
        var result = ""
        if (map != null) {
            for (entry in map.entries) {
                // Each entry is written as "(key, value); ", so mapOf("a" to 1) gives "(a, 1); ".
                result += Pair<Any?, Any?>(entry.key, entry.value).toString() + "; "
            }
        }
        // A null or empty map yields null rather than "".
        return if (result.isBlank()) null else result
    }

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: b1.h_2,
        scale: b1.g_2,
        ignoreSize: Boolean
    ): Bitmap {
        val original: b1.h_2 = b1.h_2.c
        var result: Bitmap
        // Reuse the drawable's own bitmap when its config and size already fit
        if (drawable is BitmapDrawable) {
            result = drawable.getBitmap()
            // A null config, or one for which cf.d_2.h is true, resolves to ARGB_8888. The same
            // rule is applied when a new bitmap is created below.
            if (result.config === (if (config == null || cf.d_2.h(config)) Bitmap.Config.ARGB_8888 else config)) {
                if (ignoreSize) {
                    // Returns the drawable's own bitmap, not a copy.
                    return result
                }
                val intrinsicWidth: Int = result.getWidth()
                val intrinsicHeight: Int = result.getHeight()
                if (lg.f_2.c(
                        intrinsicWidth,
                        intrinsicHeight,
                        if (size == original) result.getWidth() else f1.g_2.e(
                            size.a,
                            scale
                        ),
                        if (size == original) result.getHeight() else f1.g_2.e(
                            size.b,
                            scale
                        ),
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
        // A non-positive intrinsic size, such as a drawable with no intrinsic size, falls back to
        // 512.
        val intrinsicWidth: Int = if (rawWidth > 0) rawWidth else 512
        val rawHeight: Int = bitmap?.getBitmap()?.getHeight() ?: mutated.getIntrinsicHeight()
        val intrinsicHeight: Int = if (rawHeight > 0) rawHeight else 512
        val scaleFactor: Double = lg.f_2.c(
            intrinsicWidth, intrinsicHeight,
            if (size == original) intrinsicWidth else f1.g_2.e(
                size.a,
                scale
            ),
            if (size == original) intrinsicHeight else f1.g_2.e(
                size.b,
                scale
            ),
            scale
        )
        // For example, 100x50 with a factor of 2.0 gives a 200x100 bitmap.
        val width: Int = (intrinsicWidth * scaleFactor).roundToInt()
        val height: Int = (scaleFactor * intrinsicHeight).roundToInt()
        result = Bitmap.createBitmap(
            width, height,
            if (config == null || cf.d_2.h(config)) Bitmap.Config.ARGB_8888 else config
        )
        val bounds: Rect = mutated.getBounds()
        val left: Int = bounds.left
        val top: Int = bounds.top
        val right: Int = bounds.right
        val bottom: Int = bounds.bottom
        mutated.setBounds(0, 0, width, height)
        mutated.draw(Canvas(result))
        // The original bounds are restored so that drawing into the bitmap leaves the drawable's
        // layout unchanged.
        mutated.setBounds(left, top, right, bottom)
        return result
    }

    @JvmStatic
    fun getMessage(messageId: String?): MessageData? {
        return appContext().findMessage(messageId)
    }

    @JvmStatic
    fun longHash(value: Long): Int {
        // Folds the high half into the low half; for example, 1L shl 32 gives 1.
        return (value xor (value ushr 32)).toInt()
    }

    @JvmStatic
    fun interleave(sequence1: String, sequence2: String): String {
        val diff: Int = sequence1.length - sequence2.length
        // sequence1 must be as long as sequence2 or exactly one longer. For example, "ace" and
        // "bd" give "abcde".
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val result = StringBuilder(sequence1.length + sequence2.length)
        for (i in sequence1.indices) {
            result.append(sequence1[i])
            if (sequence2.length > i) {
                result.append(sequence2[i])
            }
        }
        return result.toString()
    }
}
