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
 * Binding for fragment_reminder.xml.
 */
public final class FragmentReminderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView dateTab;
    public final TextView timeTab;

    private FragmentReminderBinding(LinearLayout rootView, TextView dateTab, TextView timeTab) {
        this.rootView = rootView;
        this.dateTab = dateTab;
        this.timeTab = timeTab;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReminderBinding bind(View rootView) {
        int id;
        id = R.id.date_tab;
        TextView dateTab = ViewBindings.findChildViewById(rootView, id);
        if (dateTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.time_tab;
        TextView timeTab = ViewBindings.findChildViewById(rootView, id);
        if (timeTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentReminderBinding((LinearLayout) rootView, dateTab, timeTab);
    }
}
