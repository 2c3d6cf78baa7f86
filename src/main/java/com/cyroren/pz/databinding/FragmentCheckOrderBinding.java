/*
 * Exposes the views of the fragment_check_order layout: a phone field, address and store-choice
 * buttons, tabs with a loading label, a ViewPager2 container and a confirm button. The inflate
 * overloads build the root and defer to bind, which walks the seven ids in nested order and
 * constructs the binding only once all are found. A failed lookup falls out of the nesting to a
 * single throw. The root is reachable both through the public field and through getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyroren.pz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_check_order.xml.
 */
public final class FragmentCheckOrderBinding implements ViewBinding {
    /**
     * Public and final; it is the same LinearLayout that getRoot returns.
     */
    public final LinearLayout rootView;
    public final EditText phoneInput;
    public final Button buttonAddress;
    public final Button buttonChooseStore;
    public final TabLayout tabs;
    public final TextView mapLoading;
    public final ViewPager2 viewContainer;
    public final Button buttonCheckOk;

    private FragmentCheckOrderBinding(LinearLayout rootView, EditText phoneInput, Button buttonAddress, Button buttonChooseStore, TabLayout tabs, TextView mapLoading, ViewPager2 viewContainer, Button buttonCheckOk) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.buttonAddress = buttonAddress;
        this.buttonChooseStore = buttonChooseStore;
        this.tabs = tabs;
        this.mapLoading = mapLoading;
        this.viewContainer = viewContainer;
        this.buttonCheckOk = buttonCheckOk;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCheckOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflater, but the root is attached only by addView when
     * requested, so parent must be non-null in that case.
     */
    public static FragmentCheckOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id advances with each successful lookup. If every view through tabs is found but map_loading
     * is absent, id is R.id.map_loading at the throw, and view_container and button_check_ok are
     * never searched.
     */
    public static FragmentCheckOrderBinding bind(View rootView) {
        int id = R.id.phone_input;
        EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneInput != null) {
            id = R.id.button_address;
            Button buttonAddress = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddress != null) {
                id = R.id.button_choose_store;
                Button buttonChooseStore = ViewBindings.findChildViewById(rootView, id);
                if (buttonChooseStore != null) {
                    id = R.id.tabs;
                    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        id = R.id.map_loading;
                        TextView mapLoading = ViewBindings.findChildViewById(rootView, id);
                        if (mapLoading != null) {
                            id = R.id.view_container;
                            ViewPager2 viewContainer = ViewBindings.findChildViewById(rootView, id);
                            if (viewContainer != null) {
                                id = R.id.button_check_ok;
                                Button buttonCheckOk = ViewBindings.findChildViewById(rootView, id);
                                if (buttonCheckOk != null) {
                                    // The cast requires the layout's root to be a LinearLayout.
                                    return new FragmentCheckOrderBinding((LinearLayout) rootView, phoneInput, buttonAddress, buttonChooseStore, tabs, mapLoading, viewContainer, buttonCheckOk);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, which
        // is built only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
