/*
 * Holds the views of a totals layout under a LinearLayout root: four TextViews, two
 * ConstraintLayout Groups and a plain View. The constructor stores each one once, and callers read
 * them directly.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class TotalsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amount;
    /**
     * amountGroup and deliveryGroup are ConstraintLayout Groups. Setting one's visibility sets it
     * on every view it references, which works only for views that share the group's
     * ConstraintLayout parent.
     */
    public final Group amountGroup;
    public final View cross;
    public final TextView crossedAmount;
    public final TextView delivery;
    public final Group deliveryGroup;
    public final TextView total;

    public TotalsBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull Group amountGroup, @NonNull View cross, @NonNull TextView crossedAmount, @NonNull TextView delivery, @NonNull Group deliveryGroup, @NonNull TextView total) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountGroup = amountGroup;
        this.cross = cross;
        this.crossedAmount = crossedAmount;
        this.delivery = delivery;
        this.deliveryGroup = deliveryGroup;
        this.total = total;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
