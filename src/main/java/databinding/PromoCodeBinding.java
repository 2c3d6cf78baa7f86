/*
 * Holds a promo code form's views as final fields assigned once: the EditText, progress bar, label
 * and button; getRoot returns the ConstraintLayout.
 */
package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PromoCodeBinding implements ViewBinding {
    public final EditText promocode;
    public final ProgressBar progress;
    public final TextView label;
    public final AppCompatButton button;
    public final ConstraintLayout rootView;

    /**
     * rootView comes last here, unlike the other bindings. Types catch most misorders, but label
     * takes a TextView, and both the EditText and the AppCompatButton are TextViews, so either
     * would also fit there.
     */
    public PromoCodeBinding(@NonNull EditText promocode, @NonNull ProgressBar progress, @NonNull TextView label, @NonNull AppCompatButton button, @NonNull ConstraintLayout rootView) {
        this.promocode = promocode;
        this.progress = progress;
        this.label = label;
        this.button = button;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
