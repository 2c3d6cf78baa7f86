package transition;

import android.graphics.drawable.Drawable;

/**
 * Told when the drawable it holds is shown, hidden or removed.
 */
public interface TransitionCallback {
    void onDrawableRemoved(Drawable drawable);

    void onDrawableHidden(Drawable drawable);

    void onDrawableShown(Drawable drawable);

    Drawable getDrawable();
}
