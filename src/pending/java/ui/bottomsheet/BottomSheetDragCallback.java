/*
 * ViewDragHelper callback that ties drags of a bottom sheet to an AnchorBottomSheetBehavior. It
 * decides which touched view may be captured, reports each vertical move to dispatchOnSlide and
 * keeps the view's horizontal position fixed. It also limits vertical movement to the behavior's
 * offsets. On release, the behavior supplies a target offset and state; the sheet then either
 * settles there, with SettleRunnable stepping it frame by frame, or takes the state at once.
 */
package ui.bottomsheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragHelper.Callback {
    public final AnchorBottomSheetBehavior behavior;

    public BottomSheetDragCallback(AnchorBottomSheetBehavior sheetBehavior) {
        this.behavior = sheetBehavior;
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        AnchorBottomSheetBehavior sheetBehavior = this.behavior;
        int state = sheetBehavior.l;
        // Capture is refused outright when l is 1 or w is true.
        if (state == 1 || sheetBehavior.w) {
            return false;
        }
        // When l is 3 and the touch comes from pointer u, a view held in r that can still scroll
        // toward its top keeps the touch, so the sheet is not dragged.
        if (state == 3 && sheetBehavior.u == pointerId) {
            View scrollingChild = (View) sheetBehavior.r.get();
            if (scrollingChild != null && ViewCompat.canScrollVertically(scrollingChild, -1)) {
                return false;
            }
        }
        Reference viewRef = sheetBehavior.q;
        // Only the exact view held by q can be captured; a null q refuses every view.
        return viewRef != null && viewRef.get() == view;
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        this.behavior.dispatchOnSlide(top);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Only the dragging state, 1 in ViewDragHelper, is passed on. Settling and idle states are
        // set elsewhere.
        if (state == 1) {
            this.behavior.setStateInternal(1);
        }
    }

    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        int[] target = new int[2];
        AnchorBottomSheetBehavior sheetBehavior = this.behavior;
        // target[0] receives the settle offset, target[1] the resulting state
        sheetBehavior.a(view, xvel, yvel, target);
        int top = target[0];
        int targetState = target[1];
        // settleCapturedViewAt returns true while movement remains. In that case the state becomes
        // 2 and SettleRunnable continues the settling on animation frames. False means the view is
        // already at the target, so the state is set at once.
        if (sheetBehavior.m.settleCapturedViewAt(view.getLeft(), top)) {
            sheetBehavior.setStateInternal(2);
            ViewCompat.postOnAnimation(view, new SettleRunnable(sheetBehavior, view, targetState));
            return;
        }
        sheetBehavior.setStateInternal(targetState);
    }

    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        int maxOffset;
        int minOffset = this.behavior.h;
        if (this.behavior.j) {
            maxOffset = this.behavior.p;
        } else {
            maxOffset = this.behavior.i;
        }
        // Top is held between h and the maximum. With h 100 and a maximum of 800, 50 becomes 100,
        // 900 becomes 800 and 400 stays 400.
        if (top >= minOffset) {
            minOffset = top > maxOffset ? maxOffset : top;
        }
        return minOffset;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returning the current left cancels any horizontal movement.
        return view.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        int maxOffset;
        int minOffset;
        if (this.behavior.j) {
            maxOffset = this.behavior.p;
            minOffset = this.behavior.h;
        } else {
            maxOffset = this.behavior.i;
            minOffset = this.behavior.h;
        }
        // The range uses the same offsets as the vertical clamp, for example 800 - 100 = 700.
        return maxOffset - minOffset;
    }
}
