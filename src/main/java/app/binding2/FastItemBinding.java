/*
 * Maps a card layout onto typed fields: a ConstraintLayout root, a plain View, an ImageView, four
 * TextViews, a ShopperView and a FlexboxLayout. bind looks up the eight children in sequence, each
 * only if the previous one was found. It throws with the name of the first missing ID; otherwise
 * it casts the root and builds the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.ShopperView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of fast_item.xml, the search screen's quick item card (app.search.FastItemsSection):
 * app.checkout.BindingFactory builds it from the views it looks up, in the order of that call.
 */
public final class FastItemBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind fills it by casting the view it was given.
     */
    public final ConstraintLayout rootView;
    public final View crossedLine;
    public final ImageView image;
    public final TextView name;
    public final TextView price;
    public final TextView crossedPrice;
    public final ShopperView cartCounter;
    public final TextView discountBadge;
    public final FlexboxLayout labelsLayout;

    /**
     * Public and free of checks, so any caller holding the views can build it directly.
     */
    public FastItemBinding(@NonNull ConstraintLayout rootView, @NonNull View crossedLine, @NonNull ImageView image,
            @NonNull TextView name, @NonNull TextView price, @NonNull TextView crossedPrice,
            @NonNull ShopperView cartCounter, @NonNull TextView discountBadge, @NonNull FlexboxLayout labelsLayout) {
        this.rootView = rootView;
        this.crossedLine = crossedLine;
        this.image = image;
        this.name = name;
        this.price = price;
        this.crossedPrice = crossedPrice;
        this.cartCounter = cartCounter;
        this.discountBadge = discountBadge;
        this.labelsLayout = labelsLayout;
    }

    /**
     * The ConstraintLayout return type spares callers a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Field names differ from the layout IDs: cross fills crossedLine, price_crossed fills
     * crossedPrice, shopper fills cartCounter, sticker fills discountBadge and stickers_container
     * fills labelsLayout.
     */
    @NonNull
    public static FastItemBinding bind(@NonNull View view) {
        // id starts at the first lookup's ID; a null cross leaves it unchanged, so the error names
        // cross.
        int id = R.id.cross;
        View cross = ViewBindings.findChildViewById(view, id);
        // Each ternary short-circuits: once a lookup returns null, every later variable stays null
        // without a search, and the assignment inside the call moves id forward only when that
        // lookup runs. For example, if price is missing, id was set to price, priceCrossed onward
        // stay null, and id still holds price.
        ImageView image = cross == null ? null : ViewBindings.findChildViewById(view, id = R.id.image);
        TextView name = image == null ? null : ViewBindings.findChildViewById(view, id = R.id.name);
        TextView price = name == null ? null : ViewBindings.findChildViewById(view, id = R.id.price);
        TextView priceCrossed = price == null ? null : ViewBindings.findChildViewById(view, id = R.id.price_crossed);
        ShopperView shopper = priceCrossed == null ? null : ViewBindings.findChildViewById(view, id = R.id.shopper);
        TextView sticker = shopper == null ? null : ViewBindings.findChildViewById(view, id = R.id.sticker);
        FlexboxLayout stickersContainer = sticker == null ? null : ViewBindings.findChildViewById(view, id = R.id.stickers_container);
        // Checking only the last variable is enough, because any earlier null carries down the
        // chain to it.
        if (stickersContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast throws ClassCastException if view is not a ConstraintLayout.
        return new FastItemBinding((ConstraintLayout) view, cross, image, name, price, priceCrossed, shopper, sticker, stickersContainer);
    }
}
