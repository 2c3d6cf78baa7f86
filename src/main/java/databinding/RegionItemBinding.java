package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class RegionItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView arrow;
    public final RecyclerView citiesRecyclerView;
    public final TextView regionName;

    public RegionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull RecyclerView citiesRecyclerView, @NonNull TextView regionName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.citiesRecyclerView = citiesRecyclerView;
        this.regionName = regionName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
