/*
 * Binds the schedule reminder layout: a CalendarView from the app's own calendar widget package
 * and a RecyclerView, under a LinearLayout root. inflate builds the tree, and bind resolves the
 * two children in order, throwing on the first one it cannot find.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.calendar.CalendarView;

/**
 * Binding for fragment_schedule_reminder.xml.
 */
public final class FragmentScheduleReminderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CalendarView calendar;
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private FragmentScheduleReminderBinding(LinearLayout rootView, CalendarView calendar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    public static FragmentScheduleReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added by hand after
     * inflating unattached.
     */
    public static FragmentScheduleReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_schedule_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The calendar is checked first, so if both views are absent the exception names only the
     * calendar ID.
     */
    public static FragmentScheduleReminderBinding bind(View rootView) {
        int id;
        id = R.id.calendar;
        CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
        if (calendar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout.
        return new FragmentScheduleReminderBinding((LinearLayout) rootView, calendar, recyclerView);
    }
}
