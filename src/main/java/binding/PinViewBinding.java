/*
 * Wraps the views of the map pin layout. inflate creates the layout and passes its root to bind,
 * which looks up the background and label children and fails with a NullPointerException naming
 * the first one it cannot find. The root FrameLayout is exposed twice, through getRoot and as
 * container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for layout_map_pin.xml.
 */
public final class PinViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final View pinBackground;
    public final TextView pinLabel;

    private PinViewBinding(FrameLayout rootView, View pinBackground, TextView pinLabel) {
        this.rootView = rootView;
        // container and rootView refer to the same FrameLayout; there is no separate container
        // child.
        this.container = rootView;
        this.pinBackground = pinBackground;
        this.pinLabel = pinLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PinViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching so that bind receives the layout's own root, not
     * the parent. Passing attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    public static PinViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_map_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PinViewBinding bind(View rootView) {
        int id;
        // id always holds the ID last looked up. For example, if pin_background is found but
        // pin_label is not, the message names pin_label.
        id = R.id.pin_background;
        View pinBackground = ViewBindings.findChildViewById(rootView, id);
        if (pinBackground != null) {
            id = R.id.pin_label;
            TextView pinLabel = ViewBindings.findChildViewById(rootView, id);
            if (pinLabel != null) {
                // The cast throws ClassCastException if the layout root is not a FrameLayout.
                return new PinViewBinding((FrameLayout) rootView, pinBackground, pinLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
