/*
 * Wraps another drawable, reports its intrinsic size and draws it shifted vertically by an amount
 * taken from the canvas height.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class CenteredDrawable extends Drawable {

    public final Drawable wrapped;

    public CenteredDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The shift is halfDrawable minus halfCanvas, using integer halves; e.g. a canvas 100 high
        // and a drawable 40 high give 20 - 50 = -30, which moves the drawing up 30 pixels.
        int halfCanvas = canvas.getHeight() / 2;
        int halfDrawable = this.wrapped.getIntrinsicHeight() / 2;
        // save and restore keep the translation from leaking into anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.translate(0.0F, -halfCanvas + halfDrawable);
        this.wrapped.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }
}
