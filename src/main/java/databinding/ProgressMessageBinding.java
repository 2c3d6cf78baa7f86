/*
 * Holds the views of a progress-and-message panel as final fields assigned once: an action button,
 * a message text, a progress bar with its own text and an inner layout; getRoot returns the outer
 * ConstraintLayout.
 */
package databinding;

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
public final class ProgressMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton action;
    public final TextView message;
    public final ProgressBar progress;
    public final TextView progressMessage;
    public final ConstraintLayout layout;

    /**
     * layout comes last, outside the alphabetical run; it and rootView are both ConstraintLayouts,
     * and message and progressMessage both TextViews, so swapped arguments compile but bind the
     * wrong views.
     */
    public ProgressMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton action, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull TextView progressMessage, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.action = action;
        this.message = message;
        this.progress = progress;
        this.progressMessage = progressMessage;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
