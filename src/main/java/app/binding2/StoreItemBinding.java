/*
 * Holds 17 views of one item layout besides the root: mostly TextViews and ImageViews, plus two
 * LinearLayouts and one FrameLayout. The constructor stores each view once in field order, and
 * getRoot returns the ConstraintLayout root.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class StoreItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView address;
    public final ImageView bg;
    public final TextView brand;
    public final ImageView brandLogo;
    public final TextView distance;
    public final ImageView imgPin;
    /**
     * This is one of four ImageViews here, and nothing in this class loads an image into any of
     * them. Callers must set the content.
     */
    public final ImageView mapSnippet;
    public final TextView paidText;
    public final TextView payMethod;
    public final LinearLayout phoneLayout;
    public final FrameLayout pin;
    public final TextView route;
    public final TextView selectStore;
    public final TextView storePhone;
    public final TextView title;
    public final TextView workHours;
    public final LinearLayout workHoursLayout;

    /**
     * Ten TextView and four ImageView parameters are spread through this list, and phoneLayout and
     * workHoursLayout are both LinearLayout. A swap between two of the same type compiles and
     * shows only as the wrong view being filled, so keep the call in field order.
     */
    public StoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull ImageView bg, @NonNull TextView brand, @NonNull ImageView brandLogo, @NonNull TextView distance, @NonNull ImageView imgPin, @NonNull ImageView mapSnippet, @NonNull TextView paidText, @NonNull TextView payMethod, @NonNull LinearLayout phoneLayout, @NonNull FrameLayout pin, @NonNull TextView route, @NonNull TextView selectStore, @NonNull TextView storePhone, @NonNull TextView title, @NonNull TextView workHours, @NonNull LinearLayout workHoursLayout) {
        this.rootView = rootView;
        this.address = address;
        this.bg = bg;
        this.brand = brand;
        this.brandLogo = brandLogo;
        this.distance = distance;
        this.imgPin = imgPin;
        this.mapSnippet = mapSnippet;
        this.paidText = paidText;
        this.payMethod = payMethod;
        this.phoneLayout = phoneLayout;
        this.pin = pin;
        this.route = route;
        this.selectStore = selectStore;
        this.storePhone = storePhone;
        this.title = title;
        this.workHours = workHours;
        this.workHoursLayout = workHoursLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
