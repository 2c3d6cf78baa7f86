package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class OrderCardBinding2 implements ViewBinding {
    public final ImageView image;
    public final TextView date;
    public final TextView price;
    public final TextView status;
    public final CardView rootView;

    public OrderCardBinding2(@NonNull ImageView image, @NonNull TextView date, @NonNull TextView price, @NonNull TextView status, @NonNull CardView rootView) {
        this.image = image;
        this.date = date;
        this.price = price;
        this.status = status;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
