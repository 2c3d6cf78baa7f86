package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 12) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class LabelRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView label;
    public final RecyclerView recyclerView;

    public LabelRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.label = label;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
