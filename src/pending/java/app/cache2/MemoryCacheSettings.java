/*
 * Gathers memory-cache sizing inputs for a context: its activity manager, a wb.c built from the
 * display metrics, and a size multiplier defaulting to 4 below API 26 and 1 from API 26 on.
 */
package app.cache2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemoryCacheSettings {
    public static final int DEFAULT_MULTIPLIER;
    public final ActivityManager activityManager;
    public final wb.c calculator;
    public final Context context;
    public float sizeMultiplier = DEFAULT_MULTIPLIER;

    public MemoryCacheSettings(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.calculator = new wb.c(context.getResources().getDisplayMetrics(), 28);
        // On API 26 or higher a low-RAM device drops the multiplier to 0.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.sizeMultiplier = 0.0f;
        }
    }

    static {
        DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    }
}
