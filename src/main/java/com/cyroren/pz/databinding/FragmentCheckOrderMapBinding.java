/*
 * Gives typed access to the fragment_check_order_map layout: a map view, three image views, a
 * bottom sheet frame and an included sheet that gets its own nested binding. bind checks each
 * required child in layout order and throws on the first one missing, naming its id. Only when all
 * six lookups succeed does it bind the included sheet and build the object, so every field of a
 * returned binding is non-null. The root is a CoordinatorLayout, and both inflate overloads funnel
 * into bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import ru.alneria.sdk.map.MapView;

/**
 * Binding for fragment_check_order_map.xml.
 */
public final class FragmentCheckOrderMapBinding implements ViewBinding {
    /**
     * Unlike several sibling bindings, the root is private here and can only be reached through
     * getRoot.
     */
    private final CoordinatorLayout rootView;
    public final MapView mapView;
    public final ImageView pinImageView;
    public final ImageView myLocationImageView;
    public final ImageView clusterImageView;
    public final FrameLayout bottomSheet;
    /**
     * A nested binding rather than a view; it is built from the view found under
     * R.id.sheetContent.
     */
    public final IncludeCheckOrderSheetBinding sheetContent;

    private FragmentCheckOrderMapBinding(CoordinatorLayout rootView, MapView mapView, ImageView pinImageView, ImageView myLocationImageView, ImageView clusterImageView, FrameLayout bottomSheet, IncludeCheckOrderSheetBinding sheetContent) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.pinImageView = pinImageView;
        this.myLocationImageView = myLocationImageView;
        this.clusterImageView = clusterImageView;
        this.bottomSheet = bottomSheet;
        this.sheetContent = sheetContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCheckOrderMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckOrderMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; addView below attaches it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_check_order_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckOrderMapBinding bind(View rootView) {
        int id;
        // Each lookup reassigns id before searching, so the message thrown below always names the
        // view that was just found missing.
        id = R.id.mapView;
        MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pinImageView;
        ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
        if (pinImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.myLocationImageView;
        ImageView myLocationImageView = ViewBindings.findChildViewById(rootView, id);
        if (myLocationImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clusterImageView;
        ImageView clusterImageView = ViewBindings.findChildViewById(rootView, id);
        if (clusterImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomSheet;
        FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sheetContent;
        // Looked up as a plain View because it is only handed to the nested binding's bind, not
        // stored itself.
        View sheetContent = ViewBindings.findChildViewById(rootView, id);
        if (sheetContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // IncludeCheckOrderSheetBinding.bind runs only after all outer views are found, so any
        // exception it throws for its own children surfaces after the outer checks. The root cast
        // fails with ClassCastException if the layout root is not a CoordinatorLayout.
        return new FragmentCheckOrderMapBinding((CoordinatorLayout) rootView, mapView, pinImageView, myLocationImageView, clusterImageView, bottomSheet, IncludeCheckOrderSheetBinding.bind(sheetContent));
    }
}
