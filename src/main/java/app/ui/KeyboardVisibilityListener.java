/*
 * Listens to global layouts of a view and turns jumps in the window's visible frame height into
 * Boolean sends on a producer channel.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Sends true when the visible height shrinks by more than the threshold and false when it grows by more.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final int threshold;

    public final ProducerScope<Object> sink;

    /**
     * 0 means no height has been measured yet, so the first pass only records one.
     */
    public int previousHeight;

    public final Rect visibleFrame;

    public KeyboardVisibilityListener(View view, int threshold, ProducerScope<Object> sink) {
        this.view = view;
        this.threshold = threshold;
        this.sink = sink;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        int height = this.visibleFrame.height();
        if (this.previousHeight != 0) {
            // E.g. threshold 200 and previous height 1800: a new height of 1500 sends true, 2100
            // sends false, and 1700 sends nothing. offer does not suspend, and its result is not
            // checked.
            if (this.previousHeight > height + this.threshold) {
                ((SendChannel<Object>) this.sink).offer(true);
            } else if (this.previousHeight + this.threshold < height) {
                ((SendChannel<Object>) this.sink).offer(false);
            }
        }

        // Updated on every pass, so a series of changes that are each smaller than the threshold
        // never triggers, even when the changes add up.
        this.previousHeight = height;
    }
}
