/*
 * Builds a typed view of the address suggestion row, a LinearLayout with two TextViews. inflate
 * produces the row and passes it to bind. bind resolves first_text, then second_text, and if
 * either is missing it throws NullPointerException naming that id's resource.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for suggest_address.xml.
 */
public final class SuggestAddressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView firstText;
    public final TextView secondText;

    private SuggestAddressBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SuggestAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SuggestAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below when requested, and
        // the binding still wraps the row rather than the parent.
        View root = inflater.inflate(R.layout.suggest_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuggestAddressBinding bind(View rootView) {
        // id tracks the lookup in progress, so the one throw below reports first_text when it is
        // absent and second_text when only that one is.
        int id = R.id.first_text;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new SuggestAddressBinding((LinearLayout) rootView, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
