/*
 * Binds the three views of erid_layout (the erid text, the copy text and the close icon) to typed
 * fields, either by inflating the layout or by wrapping a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for erid_layout.
 */
public final class EridLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView erid;
    public final TextView copy;
    public final ImageView close;

    private EridLayoutBinding(LinearLayout rootView, TextView erid, TextView copy, ImageView close) {
        this.rootView = rootView;
        this.erid = erid;
        this.copy = copy;
        this.close = close;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EridLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EridLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only supplies layout parameters; the root is added by
        // hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.erid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EridLayoutBinding bind(View view) {
        // id is updated before each lookup, so the exception names the first of erid, copy and
        // close that is missing.
        int id = R.id.erid;
        TextView erid = ViewBindings.findChildViewById(view, id);
        if (erid != null) {
            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(view, id);
            if (copy != null) {
                id = R.id.close;
                ImageView close = ViewBindings.findChildViewById(view, id);
                if (close != null) {
                    // The root must be the LinearLayout of erid_layout, or this cast fails.
                    return new EridLayoutBinding((LinearLayout) view, erid, copy, close);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
