/*
 * Binds the reminder layout: inflate turns the layout resource into a view tree, attaches it if
 * asked, and passes the root to bind. bind resolves two text tabs, a TabLayout, a ViewPager2 and
 * an empty-state text view by ID. The holder keeps those references with the root, so callers set
 * up tabs and paging through the fields instead of repeated lookups.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_reminder.xml.
 */
public final class FragmentReminderBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView dateTab;
    public final TextView timeTab;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextView emptyView;

    /**
     * Reached only from bind, after every lookup has returned non-null.
     */
    private FragmentReminderBinding(LinearLayout rootView, TextView dateTab, TextView timeTab, TabLayout tabLayout,
            ViewPager2 viewPager, TextView emptyView) {
        this.rootView = rootView;
        this.dateTab = dateTab;
        this.timeTab = timeTab;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.emptyView = emptyView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    public static FragmentReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the root to parent only when asked; a null parent with
     * attachToParent true fails in addView.
     */
    public static FragmentReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID is checked right after its lookup. A missing view stops binding with a
     * NullPointerException whose message carries that ID's resource name, and views after it are
     * never looked up.
     */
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
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes fragment_reminder's top element is a LinearLayout.
        return new FragmentReminderBinding((LinearLayout) rootView, dateTab, timeTab, tabLayout, viewPager, emptyView);
    }
}
