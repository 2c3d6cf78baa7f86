/*
 * Holds final references to a map sheet layout's views under a CoordinatorLayout root. It covers a
 * MapView with its zoom and user-location buttons, plus a bottom sheet of text fields, a logo, a
 * close button and a favorite check box. Every reference is set once in the constructor and
 * exposed as a public field, and getRoot returns the root.
 */
package app.binding2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import ru.alneria.sdk.map.MapView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class AddressSheetBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView addressSheet;
    /**
     * The sheet container here is a ConstraintLayout, unlike the NestedScrollView sheet in
     * AddressFormBinding.
     */
    public final ConstraintLayout bottomSheet;
    public final TextView brandSheet;
    public final ImageView brandSheetLogo;
    public final ImageView closeSheet;
    public final TextView distanceSheet;
    public final TextView emptyMessage;
    public final CheckBox favoriteSheet;
    public final TextView howFind;
    public final TextView isCashlessSheet;
    public final MapView mapView;
    public final ImageView minusButton;
    public final TextView phoneSheet;
    public final ImageView plusButton;
    public final TextView scheduleSheet;
    public final ImageView userLocation;

    /**
     * Sixteen child views follow the root, and eight of them are TextViews, so passing arguments
     * out of order compiles and quietly binds the wrong view.
     */
    public AddressSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addressSheet, @NonNull ConstraintLayout bottomSheet, @NonNull TextView brandSheet, @NonNull ImageView brandSheetLogo, @NonNull ImageView closeSheet, @NonNull TextView distanceSheet, @NonNull TextView emptyMessage, @NonNull CheckBox favoriteSheet, @NonNull TextView howFind, @NonNull TextView isCashlessSheet, @NonNull MapView mapView, @NonNull ImageView minusButton, @NonNull TextView phoneSheet, @NonNull ImageView plusButton, @NonNull TextView scheduleSheet, @NonNull ImageView userLocation) {
        this.rootView = rootView;
        this.addressSheet = addressSheet;
        this.bottomSheet = bottomSheet;
        this.brandSheet = brandSheet;
        this.brandSheetLogo = brandSheetLogo;
        this.closeSheet = closeSheet;
        this.distanceSheet = distanceSheet;
        this.emptyMessage = emptyMessage;
        this.favoriteSheet = favoriteSheet;
        this.howFind = howFind;
        this.isCashlessSheet = isCashlessSheet;
        this.mapView = mapView;
        this.minusButton = minusButton;
        this.phoneSheet = phoneSheet;
        this.plusButton = plusButton;
        this.scheduleSheet = scheduleSheet;
        this.userLocation = userLocation;
    }

    /**
     * Returns the stored root unchanged, typed as CoordinatorLayout.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
