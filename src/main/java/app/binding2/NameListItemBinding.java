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
public final class NameListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView name;
    public final RecyclerView recyclerView;
    public final TextView subtitle;

    public NameListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull RecyclerView recyclerView, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.name = name;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
