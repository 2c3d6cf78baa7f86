/*
 * Holds the views of one inflated search toolbar layout as final public fields, so callers reach
 * each view directly instead of looking it up again. The constructor only stores its arguments,
 * and getRoot hands back the ConstraintLayout that was passed first.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SearchToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appbar;
    public final ImageView clear;
    public final RecyclerView recyclerView;
    public final EditText search;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public SearchToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView clear, @NonNull RecyclerView recyclerView, @NonNull EditText search, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clear = clear;
        this.recyclerView = recyclerView;
        this.search = search;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
