/*
 * Gives typed access to the payment screen layout, whose only required child is a WebView; inflate
 * inflates R.layout.payment_activity and passes the result to bind, which casts the root to
 * LinearLayout and throws a NullPointerException naming web_view if that child is absent.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for payment_activity.xml.
 */
public final class PaymentActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    private PaymentActivityBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PaymentActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the layout root is returned even when attachToParent is
     * true; in that case parent must be non-null because addView is called on it.
     */
    public static PaymentActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payment_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentActivityBinding bind(View rootView) {
        int id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            return new PaymentActivityBinding((LinearLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
