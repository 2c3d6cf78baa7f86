package androidx.car.app.notification;

import android.view.View;
import android.view.ViewTreeObserver;

import app.decoration.TooltipView;

/**
 * Hide listener R8 merged under this name with a case number. Case 24 (ViewRegistrar's tooltip):
 * once the tooltip is hidden, its scroll listener is taken off the anchor's tree observer.
 */
public final class a_2 implements TooltipView.ListenerHide {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onHide(View view) {
        switch (kind) {
            case 24:
                ((View) first).getViewTreeObserver().removeOnScrollChangedListener((ViewTreeObserver.OnScrollChangedListener) second);
                break;
        }
    }
}
