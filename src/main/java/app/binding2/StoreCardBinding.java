/*
 * Keeps the views of a card layout whose root is a CardView rather than a ConstraintLayout; the
 * ConstraintLayout is held separately as layout. The constructor fills each field once, and
 * getRoot returns the card.
 */
package app.binding2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.LinkedTextView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class StoreCardBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView address;
    public final TextView brand;
    public final ImageView brandLogo;
    public final TextView distance;
    /**
     * This CheckBox's OnCheckedChangeListener fires when code changes the state with setChecked,
     * not only on taps. Setting the state before adding a listener avoids a callback nobody asked
     * for.
     */
    public final CheckBox favorite;
    public final ConstraintLayout layout;
    public final TextView phone;
    public final TextView schedule;
    public final LinkedTextView showOnMap;

    public StoreCardBinding(@NonNull CardView rootView, @NonNull TextView address, @NonNull TextView brand, @NonNull ImageView brandLogo, @NonNull TextView distance, @NonNull CheckBox favorite, @NonNull ConstraintLayout layout, @NonNull TextView phone, @NonNull TextView schedule, @NonNull LinkedTextView showOnMap) {
        this.rootView = rootView;
        this.address = address;
        this.brand = brand;
        this.brandLogo = brandLogo;
        this.distance = distance;
        this.favorite = favorite;
        this.layout = layout;
        this.phone = phone;
        this.schedule = schedule;
        this.showOnMap = showOnMap;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
