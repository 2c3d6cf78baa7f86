/*
 * TransitionCallback that ignores the removed, hidden and shown notifications and reports no
 * current drawable, since getDrawable always returns null.
 */
package ui.image;

import android.graphics.drawable.Drawable;

import transition.TransitionCallback;

/**
 * No-op TransitionCallback that takes no action.
 */
public final class NoOpDrawableCallback implements TransitionCallback {

    @Override
    public final void onDrawableRemoved(Drawable drawable) {
    }

    @Override
    public final void onDrawableHidden(Drawable drawable) {
    }

    @Override
    public final void onDrawableShown(Drawable drawable) {
    }

    @Override
    public final Drawable getDrawable() {
        return null;
    }
}
