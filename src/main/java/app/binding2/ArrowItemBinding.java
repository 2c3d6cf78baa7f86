package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ArrowItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public ArrowItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
