/*
 * Holds final references to a confirmation layout's views under a ConstraintLayout root: an
 * agreement text, a cost label, a confirm button and a progress bar, each fixed at construction.
 */
package app.binding2;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class AgreementCostBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView agreement;
    public final AppCompatButton confirm;
    public final TextView labelCost;
    public final ProgressBar progress;

    /**
     * Assigns each argument as passed. agreement and labelCost are the only two parameters that
     * share a type, so only they can be swapped without a compile error.
     */
    public AgreementCostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement, @NonNull AppCompatButton confirm, @NonNull TextView labelCost, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.confirm = confirm;
        this.labelCost = labelCost;
        this.progress = progress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
