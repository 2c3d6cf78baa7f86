/*
 * Bundles a header's views as final fields: an EditText with two ImageViews beside it, three
 * TextViews and a TabLayout, with getRoot returning the outer ConstraintLayout.
 */
package app.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class CatalogHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView allItems;
    public final ImageView clear;
    public final ImageView mic;
    public final EditText searchView;
    public final TextView sort;
    public final TabLayout tabLayout;
    public final TextView today;

    /**
     * Stores each argument unchanged. Since allItems, sort and today are all TextViews, swapping
     * them at the call site compiles but binds the wrong views.
     */
    public CatalogHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allItems, @NonNull ImageView clear, @NonNull ImageView mic, @NonNull EditText searchView, @NonNull TextView sort, @NonNull TabLayout tabLayout, @NonNull TextView today) {
        this.rootView = rootView;
        this.allItems = allItems;
        this.clear = clear;
        this.mic = mic;
        this.searchView = searchView;
        this.sort = sort;
        this.tabLayout = tabLayout;
        this.today = today;
    }

    /**
     * Covariant override that returns the ConstraintLayout itself, so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
