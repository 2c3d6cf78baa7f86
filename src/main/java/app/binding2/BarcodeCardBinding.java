/*
 * Holds final references to the views of a barcode card (an ImageView, seven TextViews and a
 * nested ConstraintLayout) so callers read them as fields instead of looking them up, with getRoot
 * returning the outer ConstraintLayout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class BarcodeCardBinding implements ViewBinding {
    /**
     * The outer container that getRoot returns; it is the view a caller attaches or shows.
     */
    public final ConstraintLayout rootView;
    public final ImageView barcodeImage;
    public final TextView block;
    public final TextView bonuses;
    public final ConstraintLayout bonusesLayout;
    public final TextView cardType;
    public final TextView code;
    public final TextView label;
    public final TextView labelCard;

    /**
     * Each argument is assigned to the field of the same name. Seven parameters share the TextView
     * type, so a swapped argument at the call site compiles and silently wires the wrong view.
     */
    public BarcodeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcodeImage, @NonNull TextView block, @NonNull TextView bonuses, @NonNull ConstraintLayout bonusesLayout, @NonNull TextView cardType, @NonNull TextView code, @NonNull TextView label, @NonNull TextView labelCard) {
        this.rootView = rootView;
        this.barcodeImage = barcodeImage;
        this.block = block;
        this.bonuses = bonuses;
        this.bonusesLayout = bonusesLayout;
        this.cardType = cardType;
        this.code = code;
        this.label = label;
        this.labelCard = labelCard;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout
     * methods without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
