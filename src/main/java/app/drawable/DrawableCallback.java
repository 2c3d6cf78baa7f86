/*
 * Contract that delivers a Drawable through three separate void notifications: shown, hidden and
 * removed.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    public abstract void onDrawableShown(Drawable d);

    public abstract void onDrawableHidden(Drawable d);

    public abstract void onDrawableRemoved(Drawable d);
}
