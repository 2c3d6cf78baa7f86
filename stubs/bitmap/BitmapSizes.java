/*
 * Stand-in for coil's internal Bitmap.allocationByteCountCompat (R8 renamed into package bitmap):
 * the bytes a bitmap holds, which the strong memory cache counts against its size.
 */
package bitmap;

import android.graphics.Bitmap;

public final class BitmapSizes {
    private BitmapSizes() {}

    public static int sizeOf(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
