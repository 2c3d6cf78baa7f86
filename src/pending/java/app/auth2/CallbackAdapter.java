/*
 * Forwards a Callback2 change notification to an OrderViewModel by refreshing it.
 */
package app.auth2;

import callbacks.Callback2;

public final class CallbackAdapter implements Callback2 {
    public final int kind;
    public final OrderViewModel target;

    public CallbackAdapter(OrderViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(boolean z) {
        // Both branches call refresh, so neither kind nor the boolean argument changes what
        // happens.
        switch (this.kind) {
            case 0:
                this.target.refresh();
                return;
            default:
                this.target.refresh();
                return;
        }
    }
}
