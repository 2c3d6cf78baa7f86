package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ManufacturerItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView manufacturer;
    public final TextView name;
    public final TextView quantityAndPrice;
    public final TextView total;

    public ManufacturerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView manufacturer, @NonNull TextView name, @NonNull TextView quantityAndPrice, @NonNull TextView total) {
        this.rootView = rootView;
        this.manufacturer = manufacturer;
        this.name = name;
        this.quantityAndPrice = quantityAndPrice;
        this.total = total;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
