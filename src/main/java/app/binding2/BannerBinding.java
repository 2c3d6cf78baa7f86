package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class BannerBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ImageView bannerImage;
    public final ImageView close;
    public final TextView erid;
    public final RecyclerView recyclerView;

    public BannerBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bannerImage, @NonNull ImageView close, @NonNull TextView erid, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.close = close;
        this.erid = erid;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
