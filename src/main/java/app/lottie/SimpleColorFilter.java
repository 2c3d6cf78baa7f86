/*
 * PorterDuff color filter built from a color and blend mode, adding nothing to its superclass.
 */
package app.lottie;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class SimpleColorFilter extends PorterDuffColorFilter {
    public SimpleColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
