package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ItemSeasonalDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView description;
    public final TextView erid;
    public final TextView name;
    public final ImageView image;

    public ItemSeasonalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView erid, @NonNull TextView name, @NonNull ImageView image) {
        this.rootView = rootView;
        this.description = description;
        this.erid = erid;
        this.name = name;
        this.image = image;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
