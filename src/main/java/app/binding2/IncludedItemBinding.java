/*
 * Holds the item card's buttons, price and quantity texts, image and sticker views under a
 * CardView root. bind looks up nineteen ids from one table, fails on the first absent one, then
 * casts the found views by array index into the seventeen-argument constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The scanner sheet's item card (layout scanner_sheet, includedItem); the constructor takes the
 * views in the order app/checkout/BindingFactory kind 2 passes them, the root first. bind also
 * requires imageView3, stikers_layout and textView4, which are not kept.
 */
public final class IncludedItemBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatButton buy;
    public final AppCompatButton close;
    public final View cross;
    public final TextView expiration;
    public final ImageView image;
    public final TextView manufacturer;
    public final ImageButton minus;
    public final TextView name;
    public final ConstraintLayout numberPicker;
    public final TextView percentSticker;
    public final ImageButton plus;
    public final TextView price;
    public final TextView priceCrossed;
    public final TextView quantity;
    public final TextView sticker;
    /**
     * FlexboxLayout from the flexbox library, a container that wraps its children into lines.
     */
    public final FlexboxLayout stickersContainer;

    public IncludedItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton buy, @NonNull AppCompatButton close, @NonNull View cross, @NonNull TextView expiration, @NonNull ImageView image, @NonNull TextView manufacturer, @NonNull ImageButton minus, @NonNull TextView name, @NonNull ConstraintLayout numberPicker, @NonNull TextView percentSticker, @NonNull ImageButton plus, @NonNull TextView price, @NonNull TextView priceCrossed, @NonNull TextView quantity, @NonNull TextView sticker, @NonNull FlexboxLayout stickersContainer) {
        this.rootView = rootView;
        this.buy = buy;
        this.close = close;
        this.cross = cross;
        this.expiration = expiration;
        this.image = image;
        this.manufacturer = manufacturer;
        this.minus = minus;
        this.name = name;
        this.numberPicker = numberPicker;
        this.percentSticker = percentSticker;
        this.plus = plus;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.quantity = quantity;
        this.sticker = sticker;
        this.stickersContainer = stickersContainer;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludedItemBinding bind(@NonNull View rootView) {
        // Order matters twice: the loop checks ids in this order, so the first absent one is named
        // in the error, and the constructor call below picks views by their position in this
        // array. Adding or moving an id shifts every later index.
        int[] ids = {R.id.buy, R.id.close, R.id.cross, R.id.expiration, R.id.image, R.id.imageView3, R.id.manufacturer, R.id.minus, R.id.name,
                R.id.numberPicker, R.id.percent_sticker, R.id.plus, R.id.price, R.id.price_crossed, R.id.quantity, R.id.sticker,
                R.id.stickers_container, R.id.stikers_layout, R.id.textView4};
        View[] views = new View[ids.length];
        // For example, if price (index 12) is absent, indexes 0 to 11 are found first, the
        // exception at i = 12 names price, and nothing after it is looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Index 5 and indexes 17 and 18 are skipped here, so views[6] is manufacturer. Each cast
        // throws ClassCastException if the view with that id has another class, and the root must
        // be a CardView.
        return new IncludedItemBinding((CardView) rootView, (AppCompatButton) views[0], (AppCompatButton) views[1], views[2],
                (TextView) views[3], (ImageView) views[4], (TextView) views[6], (ImageButton) views[7], (TextView) views[8],
                (ConstraintLayout) views[9], (TextView) views[10], (ImageButton) views[11], (TextView) views[12], (TextView) views[13],
                (TextView) views[14], (TextView) views[15], (FlexboxLayout) views[16]);
    }
}
