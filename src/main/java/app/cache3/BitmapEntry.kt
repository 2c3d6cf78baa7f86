/*
 * Holds a bitmap with string-keyed extras; toString prints them under the name Value.
 */
package app.cache3

import android.graphics.Bitmap

data class BitmapEntry(
    val bitmap: Bitmap,
    val extras: Map<String, Any>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
