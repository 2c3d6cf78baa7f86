package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.ui.binding.ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SearchHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView searchIcon;
    public final EditText searchView;

    public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon, @NonNull EditText searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
