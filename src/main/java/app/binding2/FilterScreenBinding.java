/*
 * Holds the filter screen's views in one object under a CoordinatorLayout root, either from the
 * constructor or from bind, which finds each view below the root. bind checks the views one after
 * another and stops at the first missing one. The filter_layout view is not kept itself but handed
 * to FilterSortBinding.bind, whose result is stored as filterSort.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding of the filter screen: app.checkout.BindingFactory builds it from the views it looks up (the
 * constructor takes them in the order of that call); app.home2.ViewBinder (cases 15, 23) binds it.
 */
public final class FilterScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView clarifyingRv;
    public final ImageView clear;
    public final TextView countFind;
    /**
     * Nested binding for the included filter_layout view rather than a view, built by
     * FilterSortBinding.bind inside bind.
     */
    public final FilterSortBinding filterSort;
    public final ImageView mic;
    public final RecyclerView recyclerView;
    public final AppCompatButton scan;
    public final EditText search;

    public FilterScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView clarifyingRv, @NonNull ImageView clear, @NonNull TextView countFind, @NonNull FilterSortBinding filterSort, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan, @NonNull EditText search) {
        this.rootView = rootView;
        this.clarifyingRv = clarifyingRv;
        this.clear = clear;
        this.countFind = countFind;
        this.filterSort = filterSort;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.scan = scan;
        this.search = search;
    }

    /** Looks the views up below the root as app.checkout.BindingFactory's filter screen case does. */
    @NonNull
    public static FilterScreenBinding bind(@NonNull View view) {
        // id always holds the last id tried, because each later lookup assigns it inside its own
        // argument; when search ends up null, id names the first view that was missing. For
        // example, if count_find is absent, filterLayout, mic, recyclerView, scan and search all
        // stay null without any further lookup, and the message names count_find.
        int id = R.id.clarifying_rv;
        RecyclerView clarifyingRv = ViewBindings.findChildViewById(view, id);
        ImageView clear = clarifyingRv == null ? null : ViewBindings.findChildViewById(view, id = R.id.clear);
        TextView countFind = clear == null ? null : ViewBindings.findChildViewById(view, id = R.id.count_find);
        View filterLayout = countFind == null ? null : ViewBindings.findChildViewById(view, id = R.id.filter_layout);
        ImageView mic = filterLayout == null ? null : ViewBindings.findChildViewById(view, id = R.id.mic);
        RecyclerView recyclerView = mic == null ? null : ViewBindings.findChildViewById(view, id = R.id.recyclerView);
        AppCompatButton scan = recyclerView == null ? null : ViewBindings.findChildViewById(view, id = R.id.scan);
        EditText search = scan == null ? null : ViewBindings.findChildViewById(view, id = R.id.search);
        if (search == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast requires the root to be a CoordinatorLayout; any other root throws
        // ClassCastException.
        return new FilterScreenBinding((CoordinatorLayout) view, clarifyingRv, clear, countFind,
                FilterSortBinding.bind(filterLayout), mic, recyclerView, scan, search);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
