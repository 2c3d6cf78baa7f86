package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonAdd;
    public final AppCompatButton buttonReset;
    public final TextView cardNumber;
    public final ProgressBar progressBar;

    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonReset, @NonNull TextView cardNumber, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.buttonReset = buttonReset;
        this.cardNumber = cardNumber;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
