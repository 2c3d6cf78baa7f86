/*
 * Contract for rating a candidate size against a wanted size and for placing it over that size as
 * a Rect.
 */
package app.preview;

import android.graphics.Rect;

import app.camera.EmptyStateUpdate;

public abstract class ScaleStrategy {
    public abstract float score(EmptyStateUpdate size,EmptyStateUpdate realWant);
    public abstract Rect cropRect(EmptyStateUpdate size,EmptyStateUpdate realWant);
}
