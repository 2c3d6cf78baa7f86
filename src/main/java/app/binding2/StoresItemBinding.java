/*
 * Holds the 19 views of a card item layout beside its CardView root, among them a nested
 * RecyclerView, a CheckBox, a button and a plain View. The constructor sets each one once. getRoot
 * returns the CardView, while the inner ConstraintLayout is kept as toggleView.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.LinkedTextView;
import com.cyroren.pz.ui.widget.StrokeView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class StoresItemBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView address;
    public final TextView brand;
    public final ImageView brandLogo;
    public final TextView count;
    public final TextView deliveryDate;
    public final TextView distance;
    /**
     * This CheckBox's change listener fires on setChecked calls from code as well as on taps.
     */
    public final CheckBox favorite;
    public final TextView offerApply;
    /**
     * Only the reference is kept here. Without a layout manager and an adapter set by the caller,
     * this list shows no rows.
     */
    public final RecyclerView itemsRecyclerView;
    public final TextView price;
    public final TextView priceCrossed;
    /**
     * This field is typed as a plain View, not a TextView, so only View calls such as visibility
     * changes apply to it.
     */
    public final View priceCrossedLine;
    public final TextView schedule;
    public final TextView seeStoreAvailability;
    public final AppCompatButton select;
    public final LinkedTextView showOnMap;
    public final StrokeView strokeView;
    public final TextView toggleText;
    public final ConstraintLayout toggleView;

    /**
     * Eleven TextView parameters are spread through this list, so swapping two compiles and fills
     * the wrong view. AppCompatButton is itself a TextView and fits those slots, and
     * priceCrossedLine takes any View.
     */
    public StoresItemBinding(@NonNull CardView rootView, @NonNull TextView address, @NonNull TextView brand, @NonNull ImageView brandLogo, @NonNull TextView count, @NonNull TextView deliveryDate, @NonNull TextView distance, @NonNull CheckBox favorite, @NonNull TextView offerApply, @NonNull RecyclerView itemsRecyclerView, @NonNull TextView price, @NonNull TextView priceCrossed, @NonNull View priceCrossedLine, @NonNull TextView schedule, @NonNull TextView seeStoreAvailability, @NonNull AppCompatButton select, @NonNull LinkedTextView showOnMap, @NonNull StrokeView strokeView, @NonNull TextView toggleText, @NonNull ConstraintLayout toggleView) {
        this.rootView = rootView;
        this.address = address;
        this.brand = brand;
        this.brandLogo = brandLogo;
        this.count = count;
        this.deliveryDate = deliveryDate;
        this.distance = distance;
        this.favorite = favorite;
        this.offerApply = offerApply;
        this.itemsRecyclerView = itemsRecyclerView;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.priceCrossedLine = priceCrossedLine;
        this.schedule = schedule;
        this.seeStoreAvailability = seeStoreAvailability;
        this.select = select;
        this.showOnMap = showOnMap;
        this.strokeView = strokeView;
        this.toggleText = toggleText;
        this.toggleView = toggleView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
