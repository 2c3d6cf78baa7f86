/*
 * Reads the full screen size in pixels and the screen density for an activity, and packs them into
 * an ActivityMetrics through a builder. The platform level decides which window-manager API
 * supplies the numbers.
 */
package app.window;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.metrics.ActivityMetrics;
import app.metrics.ActivityMetricsBuilder;
import app.metrics.MetricsConstants;

public final class DisplayInfoReader {
    public final ActivityMetrics getDisplayInfo(Activity activity) {
        ActivityMetricsBuilder b = new ActivityMetricsBuilder();
        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
        // On API 29 and below, the real metrics and real size of the default display are read
        // directly. Newer levels take the maximum window bounds and the configuration's dpi
        // instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Display display = windowManager.getDefaultDisplay();
            int i = MetricsConstants.DEFAULT_VALUE;
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);
            b.screenDensityFactor = realDisplayMetrics.density;
            b.screenDensityDpi = realDisplayMetrics.densityDpi;
            Point size = new Point();
            display.getRealSize(size);
            b.screenWidth = size.x;
            b.screenHeight = size.y;
        } else {
            Rect bound = windowManager.getMaximumWindowMetrics().getBounds();
            b.screenWidth = bound.width();
            b.screenHeight = bound.height();
            int dpi = activity.getResources().getConfiguration().densityDpi;
            // The density factor is dpi divided by the 160 dpi baseline, so 480 dpi gives 3.0 and
            // 160 dpi gives 1.0.
            b.screenDensityFactor = ((float) dpi) / 160.0f;
            b.screenDensityDpi = dpi;
        }
        return new ActivityMetrics(b);
    }
}
