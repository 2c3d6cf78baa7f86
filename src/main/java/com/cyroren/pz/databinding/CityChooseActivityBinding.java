/*
 * Binds an already-inflated city-choice screen. bind looks up the search field, clear button and
 * list in that order and wraps them together with the root, throwing if any of them is missing. No
 * inflate method is offered, so callers must supply a view tree built from the matching layout.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for city_choose_activity.
 */
public final class CityChooseActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Holds the same object as rootView, because bind casts the one view once for each field.
     */
    public final LinearLayout activityRoot;
    public final EditText search;
    public final ImageView clearButton;
    public final RecyclerView list;

    private CityChooseActivityBinding(LinearLayout rootView, LinearLayout activityRoot, EditText search, ImageView clearButton, RecyclerView list) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.search = search;
        this.clearButton = clearButton;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id tracks the current lookup, so the final throw names the first ID not found. For example,
     * a missing list leaves id at R.id.list.
     */
    public static CityChooseActivityBinding bind(View view) {
        int id = R.id.search;
        EditText search = ViewBindings.findChildViewById(view, id);
        if (search != null) {
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(view, id);
            if (clearButton != null) {
                id = R.id.list;
                RecyclerView list = ViewBindings.findChildViewById(view, id);
                if (list != null) {
                    return new CityChooseActivityBinding((LinearLayout) view, (LinearLayout) view, search, clearButton, list);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
