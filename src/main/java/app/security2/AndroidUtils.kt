/*
 * Holds Android helpers that keep no state and do not call one another. They attach suppressed
 * exceptions in a way that depends on the platform level, draw a drawable into a bitmap, tint
 * drawables, turn a stack trace into text and adapt providers to Provider2.
 */
package app.security2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

import app.di.Provider2
import app.injection.ComponentSwitchingProvider

import helpers.ParcelListHelper

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Provider as ValueProvider
import reflection.SuppressedReflection
import sdk.SdkVersionHolder

object AndroidUtils {

    fun addSuppressed(e: Throwable, exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so the same reference is ignored.
        if (e !== exception) {
            val sdkVersion = SdkVersionHolder.sdkVersion
            // A null (unknown) SDK version is treated as new enough for the direct call, which
            // Android offers from API 19.
            if (sdkVersion == null || sdkVersion >= 19) {
                e.addSuppressed(exception)
                return
            }
            // Older platforms: call addSuppressed reflectively when it is available
            SuppressedReflection.addSuppressedMethod?.invoke(e, exception)
        }
    }

    fun renderToBitmapDrawable(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable {
        // Both sizes are needed to draw the bitmap; otherwise the drawable is returned unchanged.
        // When drawn, the drawable's own bounds are reset to the new size and stay that way
        // afterwards.
        if (width != null && height != null) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return BitmapDrawable(context.resources, bitmap)
        }
        return drawable
    }

    fun stackTraceToString(argThrowable: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)

        argThrowable.printStackTrace(printWriter)
        // Flushing pushes anything the PrintWriter still buffers into the StringWriter before its
        // text is read.
        printWriter.flush()
        val out = stringWriter.toString()

        return out
    }

    fun applyTint(drawableEQ: Drawable, drawableEQ2: Int?) {
        // A null color leaves the drawable as it is.
        drawableEQ2?.let {
            DrawableCompat.setTintList(DrawableCompat.wrap(drawableEQ!!), ColorStateList.valueOf(it))
        }
    }

    /** Returns [function] as a [Provider2], wrapping it when it is not one already. */
    fun toFunction(function: ValueProvider<*>): Provider2 {
        return when(function) {
            is Provider2 -> function
            else -> ComponentSwitchingProvider(function, 2)
        }
    }

    /**
     * Index n holds the lowercase hex character for the value n, 0 through 15.
     */
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    fun newStringBuilder(data: String): StringBuilder = ParcelListHelper.stringBuilderOf(data)
}
