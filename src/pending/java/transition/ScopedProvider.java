package transition;

import android.graphics.drawable.Drawable;

/**
 * A target that also exposes the [Drawable] it currently shows.
 */
public interface ScopedProvider extends c1.b_2 {

    /** The current [Drawable] shown by this target. */
    Drawable getDrawable();
}
