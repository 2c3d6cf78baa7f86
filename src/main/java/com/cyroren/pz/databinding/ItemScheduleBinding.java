/*
 * Binds the item_schedule layout, a LinearLayout holding a title text and a RecyclerView. inflate
 * loads the layout and passes its root to bind, which requires both children and casts the root to
 * LinearLayout. A returned instance therefore has both views non-null. The RecyclerView is exposed
 * as it is; nothing here sets its adapter or layout manager.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_schedule.xml.
 */
public final class ItemScheduleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    private ItemScheduleBinding(LinearLayout rootView, TextView titleView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by addView, so passing
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * title_view is checked before recycler_view, so when both are missing the exception names
     * title_view.
     */
    public static ItemScheduleBinding bind(View rootView) {
        int id;
        id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemScheduleBinding((LinearLayout) rootView, titleView, recyclerView);
    }
}
