package tooltip;

import android.view.ViewTreeObserver;

import app.decoration.TooltipView;

/**
 * Scroll listener R8 merged with a case number. Case 3 (ViewRegistrar's tooltip): the anchor's tree
 * scrolled, so the tooltip it shows is closed at once.
 */
public final class ScrollChangeHandler implements ViewTreeObserver.OnScrollChangedListener {
    public final Object target;
    public final int kind;

    public ScrollChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
        switch (kind) {
            case 3:
                ((TooltipView) target).closeNow();
                break;
        }
    }
}
