/*
 * Emits a value on a shared flow when a dialog is clicked, choosing the value by which.
 */
package app.ui;

import android.content.DialogInterface;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Click listener that passes a fixed value or the clicked item to a callback.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final MutableSharedFlow callback;

    public final int which;

    public ChoiceClickListener(MutableSharedFlow callback, int which) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int clicked) {
        // which 0 and 1 emit true, 2 emits false, and any other which emits the clicked argument
        // as an Integer. tryEmit never suspends, and its result is ignored, so a value that cannot
        // be taken is dropped without notice.
        switch (which) {
            case 0:
                callback.tryEmit(Boolean.TRUE);
                break;
            case 1:
                callback.tryEmit(Boolean.TRUE);
                break;
            case 2:
                callback.tryEmit(Boolean.FALSE);
                break;
            default:
                callback.tryEmit(Integer.valueOf(clicked));
                break;
        }
    }
}
