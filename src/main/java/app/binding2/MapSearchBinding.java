package app.binding2;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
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
}
