/*
 * Wraps the item availability screen's views in one object with typed fields: a FrameLayout root,
 * a search field, a content container, a progress bar and tabs. inflate builds the view tree and
 * hands it to bind, and bind can also be called on a root that is already inflated.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.cyroren.pz.R;

/**
 * Binding for fragment_item_availability.xml.
 */
public final class FragmentItemAvailabilityBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EditText searchView;
    public final FrameLayout consumerContainer;
    public final ProgressBar progress;
    public final TabLayout tabs;

    private FragmentItemAvailabilityBinding(FrameLayout rootView, EditText searchView, FrameLayout consumerContainer, ProgressBar progress, TabLayout tabs) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.consumerContainer = consumerContainer;
        this.progress = progress;
        this.tabs = tabs;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemAvailabilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters, and then
     * adds the root itself when asked; attachToParent true with a null parent fails at addView.
     */
    public static FragmentItemAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_availability, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings here, lookups use findViewById with no null check, so a view
     * absent from the layout leaves its field null instead of throwing; the root must be a
     * FrameLayout or the cast throws.
     */
    public static FragmentItemAvailabilityBinding bind(View rootView) {
        return new FragmentItemAvailabilityBinding((FrameLayout) rootView, rootView.findViewById(R.id.searchView),
                rootView.findViewById(R.id.consumerContainer), rootView.findViewById(R.id.progress),
                rootView.findViewById(R.id.tabs));
    }
}
