package binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 2) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class ItemActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView action;
    public final TextView title;

    public ItemActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
