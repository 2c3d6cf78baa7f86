package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class BuyItemBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton buy;
    public final ConstraintLayout layout;
    public final TextView text;

    public BuyItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton buy, @NonNull ConstraintLayout layout, @NonNull TextView text) {
        this.rootView = rootView;
        this.buy = buy;
        this.layout = layout;
        this.text = text;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
