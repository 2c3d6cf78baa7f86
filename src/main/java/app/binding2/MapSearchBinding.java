/*
 * Binds the search screen layout: a floating action button, a results list, a button and a text
 * field under a ConstraintLayout root. bind looks each child up by id and stops at the first one
 * that is absent, throwing with that id's resource name. getActionButton is a second accessor for
 * the same button stored in scan.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class MapSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final AppCompatButton scan;
    public final EditText search;

    public MapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerView, @NonNull AppCompatButton scan, @NonNull EditText search) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.scan = scan;
        this.search = search;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** The button beside the search field, which the reminder search screen uses to clear it. */
    @NonNull
    public AppCompatButton getActionButton() {
        return this.scan;
    }

    /** The views app.ui.search.ViewBindingFactory kind 11 finds (fragment_reminder_add_search). */
    @NonNull
    public static MapSearchBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when the nested checks fall through it still
        // holds the id that failed, and the exception below names that id.
        int id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.scan;
                AppCompatButton scan = ViewBindings.findChildViewById(view, id);
                if (scan != null) {
                    id = R.id.search;
                    EditText search = ViewBindings.findChildViewById(view, id);
                    if (search != null) {
                        // This line is reached only when all four views exist. The cast assumes
                        // the layout root is a ConstraintLayout and throws ClassCastException
                        // otherwise.
                        return new MapSearchBinding((ConstraintLayout) view, fab, recyclerView, scan, search);
                    }
                }
            }
        }
        // For example, if fab and recyclerView are found but scan is not, id equals R.id.scan and
        // the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
