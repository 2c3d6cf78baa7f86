// Stand-in for coil's internal Bitmap.allocationByteCountCompat (coil 2.7 keeps it internal).
package bitmaps

import android.graphics.Bitmap

object BitmapUtils {
    @JvmStatic
    fun allocationByteCount(bitmap: Bitmap): Int = try {
        bitmap.allocationByteCount
    } catch (_: Exception) {
        bitmap.height * bitmap.rowBytes
    }
}
