package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ArrivalItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView arrivalStatus;
    public final TextView price;
    public final TextView quantity;
    public final ImageView image;

    public ArrivalItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView arrivalStatus, @NonNull TextView price, @NonNull TextView quantity, @NonNull ImageView image) {
        this.rootView = rootView;
        this.arrivalStatus = arrivalStatus;
        this.price = price;
        this.quantity = quantity;
        this.image = image;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
