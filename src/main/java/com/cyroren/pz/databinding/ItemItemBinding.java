/*
 * Inflates item_item, a LinearLayout card, and exposes 33 child views. They include an image pager
 * with its indicator, name and rating views, sticker and icon views, bonus and store-count text,
 * current and crossed prices, favorite, notify and buy controls, a quantity picker with minus and
 * plus, rx, otc and status labels, expiration and stock text, and a stores container. Callers
 * reach the binding through inflate, which creates and optionally attaches the views, or through
 * bind on an existing root. bind checks every child in field order inside one labeled block and
 * throws a NullPointerException naming the first id not found.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyroren.pz.R;
import com.google.android.flexbox.FlexboxLayout;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Binding for item_item.xml (the item card of ItemViewHolder).
 */
public final class ItemItemBinding implements ViewBinding {
    /**
     * Public here, so callers can read it directly as well as through getRoot; both give the same
     * LinearLayout passed to the constructor.
     */
    public final LinearLayout rootView;
    public final ViewPager2 imagesPager;
    public final CircleIndicator3 indicator;
    public final TextView name;
    public final ImageView star;
    public final TextView ratingValue;
    public final TextView percentSticker;
    public final ImageView zooIcon;
    public final TextView sticker;
    /**
     * expiration is an ImageView looked up under R.id.expiration, separate from the
     * expirationTitle and expirationDate text views further down; each of the three has its own id
     * and lookup.
     */
    public final ImageView expiration;
    /**
     * icRecipe is a TextView read from R.id.ic_recipe, so item_item must hold a
     * TextView-compatible view under that id.
     */
    public final TextView icRecipe;
    public final FlexboxLayout stickersContainer;
    public final LinearLayout bonusesGroup;
    public final TextView bonuses;
    public final TextView storesQuantity;
    public final TextView storesDeliveryQuantity;
    public final ImageView deliveryIcon;
    public final TextView price;
    public final TextView priceCrossed;
    /**
     * Declared as a plain View, so any widget type at R.id.cross is accepted; the typed fields
     * instead need a view of their declared class at their id, or the assignment from the generic
     * lookup throws ClassCastException.
     */
    public final View cross;
    public final CheckBox favorite;
    public final TextView notify;
    public final AppCompatButton buy;
    /**
     * numberPicker, minus, quantity and plus are each looked up on their own from the root; none
     * is found through another.
     */
    public final LinearLayout numberPicker;
    public final ImageView minus;
    public final TextView quantity;
    public final ImageView plus;
    public final TextView rx;
    public final TextView otc;
    public final TextView status;
    public final TextView expirationTitle;
    public final TextView expirationDate;
    public final TextView stockBalance;
    public final LinearLayout stores;

    /**
     * Private and called only from bind, after every argument has been checked non-null, so no
     * view field of a constructed binding is null.
     */
    private ItemItemBinding(LinearLayout rootView, ViewPager2 imagesPager, CircleIndicator3 indicator, TextView name, ImageView star, TextView ratingValue, TextView percentSticker, ImageView zooIcon, TextView sticker, ImageView expiration, TextView icRecipe, FlexboxLayout stickersContainer, LinearLayout bonusesGroup, TextView bonuses, TextView storesQuantity, TextView storesDeliveryQuantity, ImageView deliveryIcon, TextView price, TextView priceCrossed, View cross, CheckBox favorite, TextView notify, AppCompatButton buy, LinearLayout numberPicker, ImageView minus, TextView quantity, ImageView plus, TextView rx, TextView otc, TextView status, TextView expirationTitle, TextView expirationDate, TextView stockBalance, LinearLayout stores) {
        this.rootView = rootView;
        this.imagesPager = imagesPager;
        this.indicator = indicator;
        this.name = name;
        this.star = star;
        this.ratingValue = ratingValue;
        this.percentSticker = percentSticker;
        this.zooIcon = zooIcon;
        this.sticker = sticker;
        this.expiration = expiration;
        this.icRecipe = icRecipe;
        this.stickersContainer = stickersContainer;
        this.bonusesGroup = bonusesGroup;
        this.bonuses = bonuses;
        this.storesQuantity = storesQuantity;
        this.storesDeliveryQuantity = storesDeliveryQuantity;
        this.deliveryIcon = deliveryIcon;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.cross = cross;
        this.favorite = favorite;
        this.notify = notify;
        this.buy = buy;
        this.numberPicker = numberPicker;
        this.minus = minus;
        this.quantity = quantity;
        this.plus = plus;
        this.rx = rx;
        this.otc = otc;
        this.status = status;
        this.expirationTitle = expirationTitle;
        this.expirationDate = expirationDate;
        this.stockBalance = stockBalance;
        this.stores = stores;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the card root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ItemItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters to the inflater; attaching happens below, so a
        // RecyclerView-style caller can pass false and add the view itself, while attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemItemBinding bind(View rootView) {
        // The initial 0 is never reported: the block's first statement overwrites id before any
        // break can happen.
        int id = 0;
        // A labeled block stands in for deep nesting: each of the 33 checks breaks out to the
        // single throw after the block, and id still holds the id of the lookup that failed. For
        // example, if every view up to price is present but price_crossed is absent, id equals
        // R.id.price_crossed at the break, and the message names that id. When several views are
        // missing, only the earliest in this order is reported.
        missing: {
            id = R.id.images_pager;
            ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
            if (imagesPager == null) {
                break missing;
            }
            id = R.id.indicator;
            CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missing;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missing;
            }
            id = R.id.star;
            ImageView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missing;
            }
            id = R.id.rating_value;
            TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
            if (ratingValue == null) {
                break missing;
            }
            id = R.id.percent_sticker;
            TextView percentSticker = ViewBindings.findChildViewById(rootView, id);
            if (percentSticker == null) {
                break missing;
            }
            id = R.id.zoo_icon;
            ImageView zooIcon = ViewBindings.findChildViewById(rootView, id);
            if (zooIcon == null) {
                break missing;
            }
            id = R.id.sticker;
            TextView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missing;
            }
            id = R.id.expiration;
            ImageView expiration = ViewBindings.findChildViewById(rootView, id);
            if (expiration == null) {
                break missing;
            }
            id = R.id.ic_recipe;
            TextView icRecipe = ViewBindings.findChildViewById(rootView, id);
            if (icRecipe == null) {
                break missing;
            }
            id = R.id.stickers_container;
            FlexboxLayout stickersContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickersContainer == null) {
                break missing;
            }
            id = R.id.bonuses_group;
            LinearLayout bonusesGroup = ViewBindings.findChildViewById(rootView, id);
            if (bonusesGroup == null) {
                break missing;
            }
            id = R.id.bonuses;
            TextView bonuses = ViewBindings.findChildViewById(rootView, id);
            if (bonuses == null) {
                break missing;
            }
            id = R.id.stores_quantity;
            TextView storesQuantity = ViewBindings.findChildViewById(rootView, id);
            if (storesQuantity == null) {
                break missing;
            }
            id = R.id.stores_delivery_quantity;
            TextView storesDeliveryQuantity = ViewBindings.findChildViewById(rootView, id);
            if (storesDeliveryQuantity == null) {
                break missing;
            }
            id = R.id.delivery_icon;
            ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIcon == null) {
                break missing;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missing;
            }
            id = R.id.price_crossed;
            TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
            if (priceCrossed == null) {
                break missing;
            }
            id = R.id.cross;
            // Any view type satisfies this lookup because cross is typed as View.
            View cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missing;
            }
            id = R.id.favorite;
            // favorite must be a CheckBox, or a subclass, in the layout for this assignment to
            // succeed.
            CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missing;
            }
            id = R.id.notify;
            TextView notify = ViewBindings.findChildViewById(rootView, id);
            if (notify == null) {
                break missing;
            }
            id = R.id.buy;
            // buy is typed as AppCompatButton, so a plain Button under R.id.buy would fail the
            // assignment with ClassCastException.
            AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missing;
            }
            id = R.id.number_picker;
            LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missing;
            }
            id = R.id.minus;
            ImageView minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missing;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missing;
            }
            id = R.id.plus;
            ImageView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missing;
            }
            id = R.id.rx;
            TextView rx = ViewBindings.findChildViewById(rootView, id);
            if (rx == null) {
                break missing;
            }
            id = R.id.otc;
            TextView otc = ViewBindings.findChildViewById(rootView, id);
            if (otc == null) {
                break missing;
            }
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missing;
            }
            id = R.id.expiration_title;
            TextView expirationTitle = ViewBindings.findChildViewById(rootView, id);
            if (expirationTitle == null) {
                break missing;
            }
            id = R.id.expiration_date;
            TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
            if (expirationDate == null) {
                break missing;
            }
            id = R.id.stock_balance;
            TextView stockBalance = ViewBindings.findChildViewById(rootView, id);
            if (stockBalance == null) {
                break missing;
            }
            // stores is the last lookup, so its absence is reported only when all 32 earlier views
            // exist.
            id = R.id.stores;
            LinearLayout stores = ViewBindings.findChildViewById(rootView, id);
            if (stores == null) {
                break missing;
            }
            // Reached only when all 33 lookups succeeded; the LinearLayout cast is the final check
            // and throws ClassCastException for any other root type. The arguments must follow the
            // constructor's parameter order exactly, because many parameters share a type such as
            // TextView or ImageView, and a swap would still compile.
            return new ItemItemBinding((LinearLayout) rootView, imagesPager, indicator, name, star, ratingValue, percentSticker, zooIcon, sticker, expiration, icRecipe, stickersContainer, bonusesGroup, bonuses, storesQuantity, storesDeliveryQuantity, deliveryIcon, price, priceCrossed, cross, favorite, notify, buy, numberPicker, minus, quantity, plus, rx, otc, status, expirationTitle, expirationDate, stockBalance, stores);
        }
        // Reached only through break missing; getResourceName turns the numeric id into its full
        // resource name for the message, and would instead throw Resources.NotFoundException if
        // the id were unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
