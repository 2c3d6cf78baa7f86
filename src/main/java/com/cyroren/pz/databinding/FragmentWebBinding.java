/*
 * Wraps the fragment_web layout in typed fields for its root FrameLayout, a WebView and an error
 * TextView. Both inflate overloads inflate the layout and pass the result to bind. bind looks up
 * the two children and builds the instance, so a binding that is returned has all three views set.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_web.xml.
 */
public final class FragmentWebBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;
    public final TextView errorText;

    private FragmentWebBinding(FrameLayout rootView, WebView webView, TextView errorText) {
        this.rootView = rootView;
        this.webView = webView;
        this.errorText = errorText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The parent is passed only so the root gets
        // fitting layout params, and the view is added by hand below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWebBinding bind(View rootView) {
        int id;
        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                return new FragmentWebBinding((FrameLayout) rootView, webView, errorText);
            }
        }
        // id still holds the lookup that failed. If the WebView is found but the error text is
        // not, the message names error_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
