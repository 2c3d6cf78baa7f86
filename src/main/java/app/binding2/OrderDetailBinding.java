/*
 * Holds the thirteen views of the order detail card: text views for the order number, date,
 * delivery address, payment type and state, plus a copy icon, a QR button, a rate label and a
 * RecyclerView, all under a LinearLayout root. The holder does no lookups or checks. Each
 * reference is exactly what the caller passed, in parameter order, and getRoot returns the root
 * LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The order card's binding, built by app.articledetail.ViewBindingFactory (kind 6) from the views
 * it looks up; the constructor takes them in the order of that call, the root first.
 */
public final class OrderDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView cancelInfo;
    public final ImageView copy;
    public final TextView date;
    public final TextView deliveryAddress;
    public final TextView label;
    public final TextView orderNumber;
    public final TextView paymentType;
    public final Button qrButton;
    public final TextView rate;
    public final RecyclerView recyclerView;
    public final TextView stateIndicator;
    public final TextView title;

    /**
     * Twelve views follow the root in a fixed positional order, and nine of them are TextViews.
     * Swapping two of those arguments still compiles but binds the wrong views, so callers must
     * match the order field by field.
     */
    public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelInfo, @NonNull ImageView copy, @NonNull TextView date, @NonNull TextView deliveryAddress, @NonNull TextView label, @NonNull TextView orderNumber, @NonNull TextView paymentType, @NonNull Button qrButton, @NonNull TextView rate, @NonNull RecyclerView recyclerView, @NonNull TextView stateIndicator, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelInfo = cancelInfo;
        this.copy = copy;
        this.date = date;
        this.deliveryAddress = deliveryAddress;
        this.label = label;
        this.orderNumber = orderNumber;
        this.paymentType = paymentType;
        this.qrButton = qrButton;
        this.rate = rate;
        this.recyclerView = recyclerView;
        this.stateIndicator = stateIndicator;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
