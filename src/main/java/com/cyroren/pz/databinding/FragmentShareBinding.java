/*
 * Binds the share layout's title, description text and share button under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which checks the three views in order and stops
 * at the first one it cannot find.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_share.xml.
 */
public final class FragmentShareBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with its concrete LinearLayout type.
     */
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView descr;
    public final Button shareButton;

    private FragmentShareBinding(LinearLayout rootView, TextView title, TextView descr, Button shareButton) {
        this.rootView = rootView;
        this.title = title;
        this.descr = descr;
        this.shareButton = shareButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and false.
     */
    public static FragmentShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so that addView controls attaching; with attachToParent true the parent
     * must not be null.
     */
    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is title, descr, then share button. The thrown NullPointerException names
     * the first missing ID, so a layout lacking both descr and the button reports descr.
     */
    public static FragmentShareBinding bind(View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.descr;
        TextView descr = ViewBindings.findChildViewById(rootView, id);
        if (descr == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.share_button;
        Button shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes fragment_share's root element is a LinearLayout.
        return new FragmentShareBinding((LinearLayout) rootView, title, descr, shareButton);
    }
}
