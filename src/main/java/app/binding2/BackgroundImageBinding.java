package app.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class BackgroundImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bgView;
    public final ImageView image;

    public BackgroundImageBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.image = image;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
