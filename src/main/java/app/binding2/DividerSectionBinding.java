package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class DividerSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final TextView label;
    public final RecyclerView recyclerView;

    public DividerSectionBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView label, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.label = label;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
