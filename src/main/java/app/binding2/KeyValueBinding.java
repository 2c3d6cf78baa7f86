package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class KeyValueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View divider;
    public final TextView key;

    public KeyValueBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView key) {
        this.rootView = rootView;
        this.divider = divider;
        this.key = key;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
