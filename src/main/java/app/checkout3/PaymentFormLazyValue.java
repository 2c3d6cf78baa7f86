/*
 * Supplies one value from a PaymentFormActivity per kind: 0 the toolbar view, 1 the extra_id
 * intent string, anything else the extra_url intent string.
 */
package app.checkout3;

import androidx.appcompat.widget.Toolbar;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.order_make.PaymentFormActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentFormLazyValue implements Function0 {
    public final PaymentFormActivity activity;
    public final int kind;

    public PaymentFormLazyValue(PaymentFormActivity paymentFormActivity, int i) {
        this.kind = i;
        this.activity = paymentFormActivity;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PaymentFormActivity.Companion.getClass();
                // findViewById returns null until the activity's layout is set, so this must run
                // after that.
                return (Toolbar) this.activity.findViewById(R.id.toolbar);
            case 1:
                PaymentFormActivity.Companion.getClass();
                // A missing extra_id gives null here, unlike the url branch.
                return this.activity.getIntent().getStringExtra("extra_id");
            default:
                PaymentFormActivity.Companion.getClass();
                String stringExtra = this.activity.getIntent().getStringExtra("extra_url");
                // A missing URL becomes an empty string rather than null.
                if (stringExtra == null) {
                    return "";
                }
                return stringExtra;
        }
    }
}
