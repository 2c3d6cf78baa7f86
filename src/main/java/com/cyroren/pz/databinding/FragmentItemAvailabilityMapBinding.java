/*
 * Collects the map screen's views under a CoordinatorLayout root: the map itself, three image
 * views and a bottom sheet container. inflate creates the tree and delegates to bind, which looks
 * up each required child in a fixed order and builds the binding only when all five are present.
 * getRoot returns the CoordinatorLayout for the host to display.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import ru.alneria.sdk.map.MapView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_item_availability_map.xml.
 */
public final class FragmentItemAvailabilityMapBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MapView mapView;
    public final ImageView pinImage;
    public final ImageView clusterImage;
    public final ImageView myLocationImage;
    public final FrameLayout bottomSheet;

    private FragmentItemAvailabilityMapBinding(CoordinatorLayout rootView, MapView mapView, ImageView pinImage, ImageView clusterImage, ImageView myLocationImage, FrameLayout bottomSheet) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.pinImage = pinImage;
        this.clusterImage = clusterImage;
        this.myLocationImage = myLocationImage;
        this.bottomSheet = bottomSheet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemAvailabilityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same sequence as the other bindings: detached inflation, an optional addView,
     * then bind on the new root.
     */
    public static FragmentItemAvailabilityMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_availability_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup so that the error message names the view that was just
     * missing; the first view missing in the order map, pin, cluster, my-location, bottom sheet
     * ends the method.
     */
    public static FragmentItemAvailabilityMapBinding bind(View rootView) {
        int id;
        id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinImage;
        ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
        if (pinImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clusterImage;
        ImageView clusterImage = ViewBindings.findChildViewById(rootView, id);
        if (clusterImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.myLocationImage;
        ImageView myLocationImage = ViewBindings.findChildViewById(rootView, id);
        if (myLocationImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomSheet;
        // The generic lookup returns whatever type the call site expects, so a child with this ID
        // that is not a FrameLayout fails with ClassCastException at this assignment, not with the
        // missing-view error.
        FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's top element to be a CoordinatorLayout; any other root
        // type throws ClassCastException here, after all the lookups have succeeded.
        return new FragmentItemAvailabilityMapBinding((CoordinatorLayout) rootView, mapView, pinImage, clusterImage, myLocationImage, bottomSheet);
    }
}
