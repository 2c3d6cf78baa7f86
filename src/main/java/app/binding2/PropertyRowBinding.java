package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PropertyRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView propName;
    public final TextView propValue;

    public PropertyRowBinding(@NonNull LinearLayout rootView, @NonNull TextView propName, @NonNull TextView propValue) {
        this.rootView = rootView;
        this.propName = propName;
        this.propValue = propValue;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
