/*
 * Binds fragment_notifications. inflate builds the layout, and bind requires one RecyclerView with
 * id second_list beneath a FrameLayout root, storing it as secondList. A missing list raises a
 * NullPointerException whose text ends with the name from getResourceName, of the form
 * package:id/second_list.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_notifications.xml.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView secondList;

    private FragmentNotificationsBinding(FrameLayout rootView, RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params. addView is called separately and
        // only when attachToParent is set, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotificationsBinding bind(View rootView) {
        int id;
        id = R.id.second_list;
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentNotificationsBinding((FrameLayout) rootView, secondList);
    }
}
