package app.graphics;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stands in for Coil's internal {@code coil.util.-Utils.VALID_TRANSFORMATION_CONFIGS} (coil 2.x,
 * Utils.kt), whose class name Java cannot write. The app reads it only for the class's
 * initialisation, beside Coil's safe cache directory; the value is Coil's.
 */
public final class BitmapConfigs {
    public static final Bitmap.Config[] CONFIGS = Build.VERSION.SDK_INT >= 26
            ? new Bitmap.Config[] {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16}
            : new Bitmap.Config[] {Bitmap.Config.ARGB_8888};

    private BitmapConfigs() {
    }
}
