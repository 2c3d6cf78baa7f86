/*
 * A touch listener whose behaviour comes from a fixed variant number: 0 lets each touch pass on, 1
 * consumes it, and 2 or any other value logs when a press starts and hands the event to the view's
 * own onTouchEvent.
 */
package app.checkout2;

import android.view.MotionEvent;
import android.view.View;

import app.ui2.AppHelper;
import app.di2.AppLogger;
import io.jaldafen.android.presentation.mvp.popup.view.PopUpActivity;

public final class PopUpTouchListener implements View.OnTouchListener {
    /**
     * Set once at construction; values above 2 act like the default branch.
     */
    public final int variant;

    public PopUpTouchListener(int i) {
        this.variant = i;
    }

    // the variant selects which of the shared touch behaviours is used
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                // Reading the companion does not change the result; false leaves the touch
                // unconsumed.
                AppHelper appHelper = CheckOrderFragment.companion;
                return false;
            case 1:
                AppHelper appHelper2 = CheckOrderFragment.companion;
                // True consumes the event, so the view's own handling never sees it.
                return true;
            case 2:
                int i = PopUpActivity.t;
                // A null event gives null and skips the log; action 0 is ACTION_DOWN.
                Integer numValueOf = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
                if (numValueOf != null && numValueOf.intValue() == 0) {
                    AppLogger.debug("", "");
                }
                // With no view the event counts as consumed; otherwise the view's own return value
                // is passed on.
                return view != null ? view.onTouchEvent(motionEvent) : true;
            default:
                // Same as case 2 except that PopUpActivity.t is not read.
                Integer numValueOf2 = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
                if (numValueOf2 != null && numValueOf2.intValue() == 0) {
                    AppLogger.debug("", "");
                }
                return view != null ? view.onTouchEvent(motionEvent) : true;
        }
    }
}
