/*
 * Binds the rich content layout, a FrameLayout root holding one WebView. inflate builds the tree,
 * and bind checks that the WebView is present before wrapping both.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_rich_content.xml.
 */
public final class FragmentRichContentBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot, so callers can reach the root either way.
     */
    public final FrameLayout rootView;
    public final WebView webView;

    private FragmentRichContentBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentRichContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static FragmentRichContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rich_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Success returns early. Falling through means the WebView ID was not found, and the exception
     * message names that ID's resource.
     */
    public static FragmentRichContentBinding bind(View rootView) {
        int id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            return new FragmentRichContentBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
