package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PriceInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView distance;
    public final TextView price;

    public PriceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance, @NonNull TextView price) {
        this.rootView = rootView;
        this.distance = distance;
        this.price = price;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
