package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class EmptyRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton catalog;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView recyclerView;

    public EmptyRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton catalog, @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.catalog = catalog;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
