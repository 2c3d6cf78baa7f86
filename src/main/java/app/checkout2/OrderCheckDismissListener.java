/*
 * Handles a button press on an order-check dialog: the dialog is closed, an analytics event is
 * recorded, and a checkout screen built from the stored response and key is pushed through the
 * state sink.
 */
package app.checkout2;

import android.content.DialogInterface;

import app.checkout3.CheckoutFragment;
import app.ui.shell.StateSink;
import app.ui2.AppHelper;
import app.ui4.UiElement;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;

public final class OrderCheckDismissListener implements DialogInterface.OnClickListener {
    public final StateSink callback;
    public final String key;
    public final OrderCheckResponseStore store;

    public OrderCheckDismissListener(StateSink stateSink, OrderCheckResponseStore orderCheckResponseStore, String str) {
        this.callback = stateSink;
        this.store = orderCheckResponseStore;
        this.key = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before navigating, so it is gone before the new screen is shown.
        dialogInterface.dismiss();
        // The getClass results are discarded; only the calls that follow matter.
        AnUtils.INSTANCE.getClass();
        AnUtils.INSTANCE.trackEvent(UiElement.uiItem094);
        CheckoutFragment.Companion.getClass();
        // The response store and key captured at construction are handed to the factory unchanged.
        CheckoutFragment fragment = AppHelper.newCheckoutFragment(this.store, this.key);
        this.callback.navigate(fragment);
    }
}
