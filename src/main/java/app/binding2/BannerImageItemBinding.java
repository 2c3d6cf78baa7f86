package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class BannerImageItemBinding implements ViewBinding {
    public final ImageView image;
    public final TextView text;
    public final ConstraintLayout rootView;

    public BannerImageItemBinding(@NonNull ImageView image, @NonNull TextView text, @NonNull ConstraintLayout rootView) {
        this.image = image;
        this.text = text;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
