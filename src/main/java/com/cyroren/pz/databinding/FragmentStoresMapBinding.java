/*
 * Binds the stores map layout: a CoordinatorLayout root holding a map view, pin, location and
 * cluster images, an empty-state text, a LinearLayout bottom sheet, and brand, favorite checkbox,
 * text and container views. inflate builds the tree, and bind resolves all sixteen children in a
 * fixed order, throwing on the first one it cannot find. The holder then keeps every reference for
 * the life of that tree, so callers working with the map and the sheet read fields instead of
 * searching the hierarchy.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import ru.alneria.sdk.map.MapView;

/**
 * Binding for fragment_stores_map.xml.
 */
public final class FragmentStoresMapBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    /**
     * Map view class from the imported ru.alneria map SDK package; this binding only holds the
     * reference and calls nothing on it.
     */
    public final MapView mapView;
    public final TextView emptyView;
    public final ImageView pinImage;
    public final ImageView myLocation;
    public final ImageView cluster;
    public final LinearLayout bottomSheet;
    public final ImageView brandLogo;
    public final TextView brandName;
    /**
     * A CheckBox rather than a plain view, so callers can read and set its checked state directly.
     */
    public final CheckBox favorite;
    public final TextView name;
    public final TextView distance;
    public final TextView howToFind;
    public final TextView schedule;
    public final TextView payMethod;
    /**
     * A LinearLayout container, looked up separately from the phone text view that follows it.
     */
    public final LinearLayout communications;
    public final TextView phone;

    /**
     * Takes sixteen child views plus the root. The argument order must match the order in which
     * bind passes them, since many parameters share a type (nine TextView or ImageView pairs) and
     * a swap would still compile.
     */
    private FragmentStoresMapBinding(CoordinatorLayout rootView, MapView mapView, TextView emptyView, ImageView pinImage, ImageView myLocation, ImageView cluster, LinearLayout bottomSheet, ImageView brandLogo, TextView brandName, CheckBox favorite, TextView name, TextView distance, TextView howToFind, TextView schedule, TextView payMethod, LinearLayout communications, TextView phone) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.emptyView = emptyView;
        this.pinImage = pinImage;
        this.myLocation = myLocation;
        this.cluster = cluster;
        this.bottomSheet = bottomSheet;
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.favorite = favorite;
        this.name = name;
        this.distance = distance;
        this.howToFind = howToFind;
        this.schedule = schedule;
        this.payMethod = payMethod;
        this.communications = communications;
        this.phone = phone;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller places the root later.
     */
    public static FragmentStoresMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to parent only when attachToParent is true; a null
     * parent in that case fails in addView.
     */
    public static FragmentStoresMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stores_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the same order as the constructor's parameters, each followed by its own null
     * check. The first missing ID ends binding with a NullPointerException naming its resource;
     * for example, a layout lacking only R.id.cluster fails on the fifth lookup and never reaches
     * the bottom sheet or any later view.
     */
    public static FragmentStoresMapBinding bind(View rootView) {
        int id;
        id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyView;
        TextView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinImage;
        ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
        if (pinImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.myLocation;
        ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
        if (myLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cluster;
        ImageView cluster = ViewBindings.findChildViewById(rootView, id);
        if (cluster == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Bound as a LinearLayout, so the element with this ID must be one; a different class
        // fails when the lookup result is assigned.
        id = R.id.bottomSheet;
        LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.brandLogo;
        ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
        if (brandLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.brandName;
        TextView brandName = ViewBindings.findChildViewById(rootView, id);
        if (brandName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.favorite;
        // Typed as CheckBox, so the view with R.id.favorite must be a CheckBox or a subclass of
        // it.
        CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
        if (favorite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.distance;
        TextView distance = ViewBindings.findChildViewById(rootView, id);
        if (distance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.howToFind;
        TextView howToFind = ViewBindings.findChildViewById(rootView, id);
        if (howToFind == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.schedule;
        TextView schedule = ViewBindings.findChildViewById(rootView, id);
        if (schedule == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.payMethod;
        TextView payMethod = ViewBindings.findChildViewById(rootView, id);
        if (payMethod == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The communications container is resolved before phone, so if both are absent only
        // communications is reported.
        id = R.id.communications;
        LinearLayout communications = ViewBindings.findChildViewById(rootView, id);
        if (communications == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Last lookup; reaching the constructor means all sixteen children were found.
        id = R.id.phone;
        TextView phone = ViewBindings.findChildViewById(rootView, id);
        if (phone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires fragment_stores_map's top element to be a CoordinatorLayout.
        return new FragmentStoresMapBinding((CoordinatorLayout) rootView, mapView, emptyView, pinImage, myLocation, cluster, bottomSheet, brandLogo, brandName, favorite, name, distance, howToFind, schedule, payMethod, communications, phone);
    }
}
