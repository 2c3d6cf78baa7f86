/*
 * Holds one image pager page: the image inside its container frame, a name label and two bar views
 * named for next and previous, under a ConstraintLayout root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ImagePagerItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final FrameLayout imageContainer;
    public final TextView name;
    public final View nextBar;
    public final View prevBar;

    /**
     * Stores the references as given in this order; the class looks nothing up itself.
     */
    public ImagePagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull FrameLayout imageContainer, @NonNull TextView name, @NonNull View nextBar, @NonNull View prevBar) {
        this.rootView = rootView;
        this.image = image;
        this.imageContainer = imageContainer;
        this.name = name;
        this.nextBar = nextBar;
        this.prevBar = prevBar;
    }

    /**
     * Returns the root with its ConstraintLayout type so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
