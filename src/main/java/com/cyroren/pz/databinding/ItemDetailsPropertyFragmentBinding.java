/*
 * Binds a frame-rooted layout that exposes one TextView named text. inflate loads the layout, and
 * bind confirms that child exists before wrapping it together with the root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_details_property_fragment.xml.
 */
public final class ItemDetailsPropertyFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView text;

    private ItemDetailsPropertyFragmentBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemDetailsPropertyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because the inflater is always told not to attach, passing attachToParent true with a null
     * parent fails at addView.
     */
    public static ItemDetailsPropertyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_details_property_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById returns null when no descendant carries R.id.text, and that case throws
     * with the resolved resource name. A root that is not a FrameLayout fails the cast that
     * follows.
     */
    public static ItemDetailsPropertyFragmentBinding bind(View rootView) {
        int id;
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemDetailsPropertyFragmentBinding((FrameLayout) rootView, text);
    }
}
