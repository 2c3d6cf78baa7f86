package transition;

import android.graphics.drawable.Drawable;

/**
 * A target that also exposes the [Drawable] it currently shows.
 */
public interface ScopedProvider extends coil.target.Target {

    /** The current [Drawable] shown by this target. */
    Drawable getDrawable();
}
