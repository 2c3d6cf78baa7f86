/*
 * Holds a search screen's views: the search input, clear and mic images, a scan button and a
 * RecyclerView, under the CoordinatorLayout root that getRoot returns. The constructor copies each
 * argument into its same-named final field and does nothing else.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SearchScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView clear;
    public final ImageView mic;
    public final RecyclerView recyclerView;
    public final AppCompatButton scan;
    public final EditText search;

    /**
     * clear and mic are both ImageView, so swapping them at the call site compiles and binds each
     * to the other's field.
     */
    public SearchScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView clear, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan, @NonNull EditText search) {
        this.rootView = rootView;
        this.clear = clear;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.scan = scan;
        this.search = search;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
