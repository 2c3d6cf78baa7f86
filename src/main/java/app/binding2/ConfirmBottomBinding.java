package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ConfirmBottomBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout buttonLayout;
    public final AppCompatButton confirm;

    public ConfirmBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout buttonLayout, @NonNull AppCompatButton confirm) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.confirm = confirm;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
