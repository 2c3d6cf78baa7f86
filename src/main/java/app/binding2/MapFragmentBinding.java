/*
 * Holds the map screen's views: the coordinator root, the scrolling bottom sheet, the map, the
 * zoom and location buttons, and a nested binding for the store layout. Every field is public and
 * final and is set once in the constructor. getRoot hands back the coordinator for attaching to
 * the screen.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ru.alneria.sdk.map.MapView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class MapFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final NestedScrollView bottomSheet;
    public final MapView mapView;
    public final ImageView minusButton;
    public final ImageView plusButton;
    /**
     * This is a nested binding rather than a view, so callers reach the store layout's views
     * through its fields.
     */
    public final BottomSheetBinding storeLayout;
    public final ImageView userLocation;

    public MapFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull NestedScrollView bottomSheet, @NonNull MapView mapView, @NonNull ImageView minusButton, @NonNull ImageView plusButton, @NonNull BottomSheetBinding storeLayout, @NonNull ImageView userLocation) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.mapView = mapView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.storeLayout = storeLayout;
        this.userLocation = userLocation;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
