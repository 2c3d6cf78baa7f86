/*
 * Turns a dialog dismissal into one call of the callback, passing the action of the stored error
 * or null.
 */
package app.ui;

import android.content.DialogInterface;

import com.cyroren.pz.api.base.ApiError;

import kotlin.jvm.functions.Function1;

public final class ErrorDismissListener implements DialogInterface.OnDismissListener {

    public final Throwable error;

    public final Function1 callback;

    public ErrorDismissListener(Function1 callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // UiUtils.parseApiError maps the stored Throwable. A null result still invokes the
        // callback, with null, so the callback runs once on every dismissal.
        ApiError apiError = UiUtils.parseApiError(this.error);
        String action;
        if (apiError != null) {
            action = apiError.getAction();
        } else {
            action = null;
        }

        this.callback.invoke(action);
    }
}
