/*
 * One shared listener, NOOP_CLICK_LISTENER, for dialog buttons that need a listener but no action.
 */
package app.factory;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogClickListener NOOP_CLICK_LISTENER = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
