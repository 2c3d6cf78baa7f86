/*
 * Holds a search screen's views as final fields assigned once: the search field with its clear and
 * mic icons, the results list, an empty-state layout with a catalog button, a search layout and a
 * nested filter binding; getRoot returns the LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SearchFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button buttonToCatalog;
    public final ImageView clear;
    public final ConstraintLayout emptyLayout;
    /**
     * filterLayout holds another binding rather than a view, so its views are reached through that
     * binding's own fields.
     */
    public final app.binding2.FilterSortBinding filterLayout;
    public final ImageView mic;
    public final RecyclerView recyclerView;
    public final EditText search;
    public final ConstraintLayout searchLayout;

    /**
     * emptyLayout and searchLayout are both ConstraintLayouts, so swapping them compiles and binds
     * each name to the other view.
     */
    public SearchFilterBinding(@NonNull LinearLayout rootView, @NonNull Button buttonToCatalog, @NonNull ImageView clear, @NonNull ConstraintLayout emptyLayout, @NonNull app.binding2.FilterSortBinding filterLayout, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull EditText search, @NonNull ConstraintLayout searchLayout) {
        this.rootView = rootView;
        this.buttonToCatalog = buttonToCatalog;
        this.clear = clear;
        this.emptyLayout = emptyLayout;
        this.filterLayout = filterLayout;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.search = search;
        this.searchLayout = searchLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
