/*
 * Immutable holder that only stores a drawable with an enabled flag, a cache policy and a label,
 * exactly as passed to the constructor.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import app.cache.CachePolicy;

public final class DrawableInfo {
    public final Drawable drawable;
    public final boolean enabled;
    public final CachePolicy settings;
    public final String label;

    public DrawableInfo(Drawable drawable, boolean enabled, CachePolicy cachePolicy, String label) {
        this.drawable = drawable;
        this.enabled = enabled;
        this.settings = cachePolicy;
        this.label = label;
    }
}
