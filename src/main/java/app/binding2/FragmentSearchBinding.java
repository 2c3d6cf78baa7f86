/*
 * Groups the search screen's views under a ConstraintLayout root: the clear button, the mic icon,
 * the progress overlay frame, the text field and the tab strip.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding built by app.home2.ViewBinder (case 22) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView clearButton;
    public final ImageView mic;
    public final FrameLayout progressOverlay;
    public final EditText searchView;
    public final TabLayout tabLayout;

    /**
     * Stores the references as given; the class builds no views itself, so the caller looks them
     * up and passes them in this parameter order.
     */
    public FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearButton, @NonNull ImageView mic, @NonNull FrameLayout progressOverlay, @NonNull EditText searchView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.mic = mic;
        this.progressOverlay = progressOverlay;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
    }

    /**
     * Return type narrowed to ConstraintLayout so callers get the root without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
