package app.binding2;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PaymentItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView caption;
    public final ImageView icon;
    public final CheckedTextView radioButton;

    public PaymentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption, @NonNull ImageView icon, @NonNull CheckedTextView radioButton) {
        this.rootView = rootView;
        this.caption = caption;
        this.icon = icon;
        this.radioButton = radioButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
