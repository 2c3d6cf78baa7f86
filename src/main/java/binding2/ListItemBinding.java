package binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a list item that app.home2.ViewBinder (case 28) binds; no child view is looked up.
 */
public final class ListItemBinding implements ViewBinding {
    public final View rootView;

    public ListItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        return new ListItemBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
