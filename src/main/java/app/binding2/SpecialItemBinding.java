/*
 * Holds the views of one item layout: a root ConstraintLayout, a more button, four TextViews, an
 * image and a FrameLayout. The constructor sets each one once, and callers read them directly.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SpecialItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonMore;
    public final TextView date;
    public final TextView descr;
    public final FrameLayout descrLayout;
    public final TextView erid;
    public final ImageView image;
    public final TextView name;

    /**
     * date, descr, erid and name are all TextView. Passing them in a mixed-up order compiles but
     * puts text in the wrong view, so callers must pass them in field order.
     */
    public SpecialItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonMore, @NonNull TextView date, @NonNull TextView descr, @NonNull FrameLayout descrLayout, @NonNull TextView erid, @NonNull ImageView image, @NonNull TextView name) {
        this.rootView = rootView;
        this.buttonMore = buttonMore;
        this.date = date;
        this.descr = descr;
        this.descrLayout = descrLayout;
        this.erid = erid;
        this.image = image;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
