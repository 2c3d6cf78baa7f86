/*
 * Holds a search list's views: the search input, favorite and mic images, a scan button and a
 * RecyclerView, under the CoordinatorLayout root that getRoot returns. The constructor copies each
 * argument into its same-named final field and does nothing else.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class SearchListBinding2 implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView favorite;
    public final ImageView mic;
    public final RecyclerView recyclerView;
    public final AppCompatButton scan;
    public final EditText searchView;

    /**
     * favorite and mic are both ImageView, so a call that passes them swapped still compiles and
     * binds each to the other's field.
     */
    public SearchListBinding2(@NonNull CoordinatorLayout rootView, @NonNull ImageView favorite, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan, @NonNull EditText searchView) {
        this.rootView = rootView;
        this.favorite = favorite;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.scan = scan;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
