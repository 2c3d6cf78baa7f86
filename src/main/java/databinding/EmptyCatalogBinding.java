package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class EmptyCatalogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonCatalog;
    public final AppCompatButton buttonSearch;

    public EmptyCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonCatalog, @NonNull AppCompatButton buttonSearch) {
        this.rootView = rootView;
        this.buttonCatalog = buttonCatalog;
        this.buttonSearch = buttonSearch;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
