/*
 * Holds the views of a home screen layout, thirteen children plus the root ConstraintLayout, all
 * passed ready-made to the constructor. It does no lookup or inflation of its own, and getRoot
 * returns the root as given.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 3) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bonuses;
    public final TextView button;
    public final ImageView close;
    public final ImageView favorite;
    public final ImageView icon;
    /**
     * This is a container inside the layout, not the root; both have the ConstraintLayout type, so
     * they are easy to confuse at the call site.
     */
    public final ConstraintLayout message;
    public final ImageView mic;
    public final ImageButton notifications;
    /**
     * Only the view is held; no adapter or layout manager is set here.
     */
    public final RecyclerView recyclerView;
    public final AppCompatButton scan;
    public final EditText searchView;
    public final TextView text;
    public final TextView title;

    /**
     * Many of the fourteen positional parameters share a type: four TextViews (bonuses, button,
     * text, title), four ImageViews (close, favorite, icon, mic) and two ConstraintLayouts. A
     * swapped argument compiles silently and only shows as the wrong view on screen, so this order
     * must stay in step with the caller's.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonuses, @NonNull TextView button, @NonNull ImageView close, @NonNull ImageView favorite, @NonNull ImageView icon, @NonNull ConstraintLayout message, @NonNull ImageView mic, @NonNull ImageButton notifications, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan, @NonNull EditText searchView, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.bonuses = bonuses;
        this.button = button;
        this.close = close;
        this.favorite = favorite;
        this.icon = icon;
        this.message = message;
        this.mic = mic;
        this.notifications = notifications;
        this.recyclerView = recyclerView;
        this.scan = scan;
        this.searchView = searchView;
        this.text = text;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
