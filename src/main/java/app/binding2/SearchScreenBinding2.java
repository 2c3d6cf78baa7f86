/*
 * Holds the views of a search screen without a scan button: the search input, clear and mic
 * images, a RecyclerView and a spinner text, under the CoordinatorLayout root that getRoot
 * returns. The constructor copies each argument into its same-named final field.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SearchScreenBinding2 implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView clear;
    public final ImageView mic;
    public final RecyclerView recyclerView;
    public final EditText searchView;
    /**
     * spinner is a TextView, not an android.widget.Spinner, so it has no adapter or selection
     * members of its own.
     */
    public final TextView spinner;

    /**
     * clear and mic share the ImageView type, so passing them in swapped order still compiles and
     * binds each to the other's field.
     */
    public SearchScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull ImageView clear, @NonNull ImageView mic, @NonNull RecyclerView recyclerView, @NonNull EditText searchView, @NonNull TextView spinner) {
        this.rootView = rootView;
        this.clear = clear;
        this.mic = mic;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
