package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class TimeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView time;

    public TimeItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView time) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.time = time;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
