package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class CircleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bar;
    public final View circle;
    public final TextView description;
    public final TextView name;

    public CircleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bar, @NonNull View circle, @NonNull TextView description, @NonNull TextView name) {
        this.rootView = rootView;
        this.bar = bar;
        this.circle = circle;
        this.description = description;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
