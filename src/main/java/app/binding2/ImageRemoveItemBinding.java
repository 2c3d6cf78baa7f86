package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ImageRemoveItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView image;
    public final ImageView remove;

    public ImageRemoveItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull ImageView remove) {
        this.rootView = rootView;
        this.image = image;
        this.remove = remove;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
