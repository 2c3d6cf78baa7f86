/*
 * Emits a fixed value on a shared flow when a dialog is cancelled, choosing that value by which.
 */
package app.ui;

import android.content.DialogInterface;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Cancel listener that passes a "nothing chosen" value (false or -1) to the callback.
 */
public final class ChoiceCancelListener implements DialogInterface.OnCancelListener {

    public final MutableSharedFlow callback;

    public final int which;

    public ChoiceCancelListener(MutableSharedFlow callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kinds 0 and 1 emit Boolean false, and any other which emits Integer -1. tryEmit never
        // suspends and its result is not checked, so an emission that cannot happen without
        // suspending is lost.
        switch (which) {
            case 0:
                callback.tryEmit(Boolean.FALSE);
                break;
            case 1:
                callback.tryEmit(Boolean.FALSE);
                break;
            default:
                callback.tryEmit(Integer.valueOf(-1));
                break;
        }
    }
}
