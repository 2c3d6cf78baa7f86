/*
 * Gives typed access to a Toolbar and its title TextView. Unlike the other bindings here, the root
 * is kept as a plain View and never cast, so bind accepts a root of any view type as long as both
 * children are found under it. The inflate overloads produce such a tree from include_app_bar and
 * delegate to bind as well.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for include_app_bar.xml. Screens bind it on their own root, which holds the included bar.
 */
public final class IncludeAppBarBinding implements ViewBinding {
    /**
     * Holds whatever view was handed to bind, not necessarily the include_app_bar root, so getRoot
     * may return a whole screen.
     */
    public final View rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private IncludeAppBarBinding(View rootView, Toolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static IncludeAppBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeAppBarBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // Reached only after the toolbar lookup succeeds. A failure here leaves id at
            // R.id.toolbar_title, which the exception then names.
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                return new IncludeAppBarBinding(rootView, toolbar, toolbarTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
