/*
 * Binds the item_store layout, whose LinearLayout root contains a logo, six TextViews (name,
 * brand, phone, schedule, distance and a show-on-map label) and a favorite CheckBox. bind first
 * treats the root as a LinearLayout, then resolves the eight children through nested checks in a
 * fixed order. It builds the holder only when all are found; any miss drops to one throw that
 * names the failing ID. The two inflate overloads create the root and defer everything else to
 * bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_store.xml.
 */
public final class ItemStoreBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can read the root either way.
     */
    public final LinearLayout rootView;
    /**
     * Holds the same object as rootView: bind derives both from the one root view.
     */
    public final LinearLayout layout;
    public final ImageView logo;
    public final TextView name;
    public final TextView brand;
    public final TextView phone;
    public final TextView schedule;
    public final TextView distance;
    public final TextView showOnMap;
    public final CheckBox favorite;

    private ItemStoreBinding(LinearLayout rootView, LinearLayout layout, ImageView logo, TextView name, TextView brand, TextView phone, TextView schedule, TextView distance, TextView showOnMap, CheckBox favorite) {
        this.rootView = rootView;
        this.layout = layout;
        this.logo = logo;
        this.name = name;
        this.brand = brand;
        this.phone = phone;
        this.schedule = schedule;
        this.distance = distance;
        this.showOnMap = showOnMap;
        this.favorite = favorite;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStoreBinding bind(View rootView) {
        int id;
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException before any child is searched.
        LinearLayout layout = (LinearLayout) rootView;
        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.brand;
                TextView brand = ViewBindings.findChildViewById(rootView, id);
                if (brand != null) {
                    id = R.id.phone;
                    TextView phone = ViewBindings.findChildViewById(rootView, id);
                    if (phone != null) {
                        id = R.id.schedule;
                        TextView schedule = ViewBindings.findChildViewById(rootView, id);
                        if (schedule != null) {
                            id = R.id.distance;
                            TextView distance = ViewBindings.findChildViewById(rootView, id);
                            if (distance != null) {
                                id = R.id.showOnMap;
                                TextView showOnMap = ViewBindings.findChildViewById(rootView, id);
                                if (showOnMap != null) {
                                    // The favorite CheckBox is checked last; reaching the
                                    // constructor means all eight children were found.
                                    id = R.id.favorite;
                                    CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
                                    if (favorite != null) {
                                        return new ItemStoreBinding((LinearLayout) rootView, layout, logo, name, brand, phone, schedule, distance, showOnMap, favorite);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For example, if the name through schedule views exist but
        // distance is missing, the message reports the distance ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
