package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PaidStoreBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView addressTextView;
    public final TextView paidTextView;
    public final TextView selectedStoreTextView;

    public PaidStoreBinding(@NonNull CardView rootView, @NonNull TextView addressTextView, @NonNull TextView paidTextView, @NonNull TextView selectedStoreTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.paidTextView = paidTextView;
        this.selectedStoreTextView = selectedStoreTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
