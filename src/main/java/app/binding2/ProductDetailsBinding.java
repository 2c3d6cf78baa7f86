/*
 * Holds the views of a product details layout as public final fields, so callers reach each one
 * without a lookup. The constructor only stores the arguments it receives, one field per
 * parameter, and getRoot hands back the first of them. Nothing here checks the arguments: the
 * @NonNull marks on the parameters are lint hints, not runtime checks, so a null passed in stays
 * in its field until a caller dereferences it.
 */
package app.binding2;

import com.google.android.flexbox.FlexboxLayout;
import com.cyroren.pz.ui.widget.sectionedadapter.indicator.RecyclerIndicator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.LinkedTextView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ProductDetailsBinding implements ViewBinding {
    /**
     * The outer view of the layout; getRoot returns it typed as ConstraintLayout, narrower than
     * the plain View that ViewBinding declares, so callers need no cast.
     */
    public final ConstraintLayout rootView;
    public final TextView availability;
    public final ConstraintLayout availabilityLayout;
    public final TextView bonuses;
    public final ConstraintLayout bonusesLayout;
    /**
     * A RecyclerIndicator from the app's widget package; this class only stores it and does not
     * attach it to imagesRecyclerView or to any other view.
     */
    public final RecyclerIndicator indicator;
    /**
     * Typed only as View, so callers get just the base View members on it unless they cast.
     */
    public final View cross;
    public final ImageView delivery;
    public final TextView expiration;
    /**
     * A CheckBox, so its checked state lives in the view itself; this binding keeps no copy of
     * that state.
     */
    public final CheckBox favorite;
    public final TextView favoriteStoresQuantity;
    public final TextView imageDescription;
    public final RecyclerView imagesRecyclerView;
    public final LinearLayout labelLayout;
    public final TextView name;
    public final TextView notAvailable;
    public final TextView notify;
    public final TextView percentSticker;
    public final TextView price;
    public final TextView priceCrossed;
    public final TextView ratingValue;
    public final TextView recipeLayout;
    /**
     * Declared as LinkedTextView from the app's widget package rather than TextView, so callers
     * reach that subclass's own members without a cast.
     */
    public final LinkedTextView richContentButton;
    public final TextView sticker;
    /**
     * A FlexboxLayout container; any child views it holds are not fields of this binding and have
     * to be reached through the container.
     */
    public final FlexboxLayout stickersContainer;
    public final ConstraintLayout stikersLayout;
    public final TextView storesDeliveryQuantity;
    public final TextView storesQuantity;
    public final ImageView zooIcon;

    /**
     * Assigns each argument to the field of the same name and does nothing else. Because many
     * parameters share a type, a call that swaps two of them, for example price and priceCrossed
     * (both TextView), still compiles and silently binds each view to the other's field.
     */
    public ProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availability, @NonNull ConstraintLayout availabilityLayout, @NonNull TextView bonuses, @NonNull ConstraintLayout bonusesLayout, @NonNull RecyclerIndicator indicator, @NonNull View cross, @NonNull ImageView delivery, @NonNull TextView expiration, @NonNull CheckBox favorite, @NonNull TextView favoriteStoresQuantity, @NonNull TextView imageDescription, @NonNull RecyclerView imagesRecyclerView, @NonNull LinearLayout labelLayout, @NonNull TextView name, @NonNull TextView notAvailable, @NonNull TextView notify, @NonNull TextView percentSticker, @NonNull TextView price, @NonNull TextView priceCrossed, @NonNull TextView ratingValue, @NonNull TextView recipeLayout, @NonNull LinkedTextView richContentButton, @NonNull TextView sticker, @NonNull FlexboxLayout stickersContainer, @NonNull ConstraintLayout stikersLayout, @NonNull TextView storesDeliveryQuantity, @NonNull TextView storesQuantity, @NonNull ImageView zooIcon) {
        this.rootView = rootView;
        this.availability = availability;
        this.availabilityLayout = availabilityLayout;
        this.bonuses = bonuses;
        this.bonusesLayout = bonusesLayout;
        this.indicator = indicator;
        this.cross = cross;
        this.delivery = delivery;
        this.expiration = expiration;
        this.favorite = favorite;
        this.favoriteStoresQuantity = favoriteStoresQuantity;
        this.imageDescription = imageDescription;
        this.imagesRecyclerView = imagesRecyclerView;
        this.labelLayout = labelLayout;
        this.name = name;
        this.notAvailable = notAvailable;
        this.notify = notify;
        this.percentSticker = percentSticker;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.ratingValue = ratingValue;
        this.recipeLayout = recipeLayout;
        this.richContentButton = richContentButton;
        this.sticker = sticker;
        this.stickersContainer = stickersContainer;
        this.stikersLayout = stikersLayout;
        this.storesDeliveryQuantity = storesDeliveryQuantity;
        this.storesQuantity = storesQuantity;
        this.zooIcon = zooIcon;
    }

    /**
     * Returns the same rootView instance on every call, since the field is final and set once in
     * the constructor.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
