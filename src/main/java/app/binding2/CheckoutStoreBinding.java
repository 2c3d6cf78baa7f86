/*
 * Gives typed, final access to the views of a card rooted in a CardView: seven TextViews and one
 * ImageView, with getRoot returning the card.
 */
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
public final class CheckoutStoreBinding implements ViewBinding {
    /**
     * The card itself; getRoot returns this reference, so it is what a caller adds to a parent or
     * list.
     */
    public final CardView rootView;
    public final TextView addressTextView;
    public final TextView distance;
    public final TextView payMethod;
    public final TextView selectedStoreTextView;
    public final TextView storePhone;
    public final TextView title;
    public final TextView workHours;
    public final ImageView workHoursIcon;

    /**
     * Copies each argument into its field. Seven TextView parameters sit side by side, so their
     * order at the call site is the only thing tying each one to the right view.
     */
    public CheckoutStoreBinding(@NonNull CardView rootView, @NonNull TextView addressTextView, @NonNull TextView distance, @NonNull TextView payMethod, @NonNull TextView selectedStoreTextView, @NonNull TextView storePhone, @NonNull TextView title, @NonNull TextView workHours, @NonNull ImageView workHoursIcon) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.distance = distance;
        this.payMethod = payMethod;
        this.selectedStoreTextView = selectedStoreTextView;
        this.storePhone = storePhone;
        this.title = title;
        this.workHours = workHours;
        this.workHoursIcon = workHoursIcon;
    }

    /**
     * Returns CardView rather than View, so card-specific calls need no cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
