/*
 * One step of a settle animation. While the behavior's ViewDragHelper reports that settling
 * continues, the runnable posts itself again for the view's next animation frame. When settling
 * stops, or no helper is present, it sets the behavior to the target state.
 */
package ui.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final AnchorBottomSheetBehavior behavior;
    public final View view;
    public final int targetState;

    public SettleRunnable(AnchorBottomSheetBehavior sheetBehavior, View view, int targetState) {
        this.behavior = sheetBehavior;
        this.view = view;
        this.targetState = targetState;
    }

    @Override
    public void run() {
        ViewDragHelper viewDragHelper = this.behavior.m;
        if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
            this.behavior.setStateInternal(this.targetState);
        } else {
            ViewCompat.postOnAnimation(this.view, this);
        }
    }
}
