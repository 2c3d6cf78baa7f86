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
public final class BannerEridItemBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final TextView erid;
    public final ConstraintLayout rootView;

    public BannerEridItemBinding(@NonNull ImageView bannerImage, @NonNull TextView erid, @NonNull ConstraintLayout rootView) {
        this.bannerImage = bannerImage;
        this.erid = erid;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
