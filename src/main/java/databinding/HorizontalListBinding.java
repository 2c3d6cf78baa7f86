package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class HorizontalListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView action;
    public final RecyclerView horizontalRecyclerView;
    public final TextView title;

    public HorizontalListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action, @NonNull RecyclerView horizontalRecyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
