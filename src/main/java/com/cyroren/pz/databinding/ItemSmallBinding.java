/*
 * Binds the item_small layout, a product card whose root is a CardView, to seventeen typed child
 * views. They cover the picture, sticker row, expiration, name, delivery icon and favorite check
 * box, an availability text, current and crossed-out prices with a cross line, a quantity picker
 * with minus and plus, and a buy button. inflate loads the layout and hands its root to bind,
 * which resolves every child in a fixed order through nested null checks. It builds the instance
 * only when all are found; a single throw at the end reports the first id that failed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

import com.cyroren.pz.R;

/**
 * Binding for item_small.xml.
 */
public final class ItemSmallBinding implements ViewBinding {
    /**
     * Public and final; because of the cast in bind, this is always the inflated layout's top
     * view, and it is also returned by getRoot.
     */
    public final CardView rootView;
    public final ImageView image;
    /**
     * Typed as FlexboxLayout, and bind's generic lookup casts to it, so the view under
     * stickers_container must be that class or a subclass or a ClassCastException follows.
     */
    public final FlexboxLayout stickersContainer;
    public final TextView sticker;
    public final TextView percentSticker;
    public final TextView expiration;
    public final TextView name;
    public final ImageView deliveryIcon;
    public final CheckBox favorite;
    public final TextView notAvailable;
    public final TextView price;
    public final TextView priceCrossed;
    /**
     * A plain View, so any widget type under the cross id passes bind.
     */
    public final View cross;
    public final LinearLayout numberPicker;
    public final ImageView minus;
    public final TextView quantity;
    public final ImageView plus;
    /**
     * Typed as AppCompatButton, so the view under R.id.buy must be that class or a subclass.
     */
    public final AppCompatButton buy;

    /**
     * Only assigns; every check has already run in bind, the only caller of this private
     * constructor.
     */
    private ItemSmallBinding(CardView rootView, ImageView image, FlexboxLayout stickersContainer, TextView sticker, TextView percentSticker, TextView expiration, TextView name, ImageView deliveryIcon, CheckBox favorite, TextView notAvailable, TextView price, TextView priceCrossed, View cross, LinearLayout numberPicker, ImageView minus, TextView quantity, ImageView plus, AppCompatButton buy) {
        this.rootView = rootView;
        this.image = image;
        this.stickersContainer = stickersContainer;
        this.sticker = sticker;
        this.percentSticker = percentSticker;
        this.expiration = expiration;
        this.name = name;
        this.deliveryIcon = deliveryIcon;
        this.favorite = favorite;
        this.notAvailable = notAvailable;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.cross = cross;
        this.numberPicker = numberPicker;
        this.minus = minus;
        this.quantity = quantity;
        this.plus = plus;
        this.buy = buy;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params. The addView below attaches
        // only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so when the chain breaks it holds the failing view's id
     * for the message at the end.
     */
    public static ItemSmallBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.stickers_container;
            FlexboxLayout stickersContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickersContainer != null) {
                id = R.id.sticker;
                TextView sticker = ViewBindings.findChildViewById(rootView, id);
                if (sticker != null) {
                    id = R.id.percent_sticker;
                    TextView percentSticker = ViewBindings.findChildViewById(rootView, id);
                    if (percentSticker != null) {
                        id = R.id.expiration;
                        TextView expiration = ViewBindings.findChildViewById(rootView, id);
                        if (expiration != null) {
                            id = R.id.name;
                            TextView name = ViewBindings.findChildViewById(rootView, id);
                            if (name != null) {
                                id = R.id.delivery_icon;
                                ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
                                if (deliveryIcon != null) {
                                    id = R.id.favorite;
                                    CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
                                    if (favorite != null) {
                                        id = R.id.not_available;
                                        TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
                                        if (notAvailable != null) {
                                            id = R.id.price;
                                            TextView price = ViewBindings.findChildViewById(rootView, id);
                                            if (price != null) {
                                                id = R.id.price_crossed;
                                                TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
                                                if (priceCrossed != null) {
                                                    id = R.id.cross;
                                                    View cross = ViewBindings.findChildViewById(rootView, id);
                                                    if (cross != null) {
                                                        // This id is camelCase numberPicker, unlike
                                                        // snake_case ids such as not_available, and must
                                                        // match the XML as written.
                                                        id = R.id.numberPicker;
                                                        LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
                                                        if (numberPicker != null) {
                                                            id = R.id.minus;
                                                            ImageView minus = ViewBindings.findChildViewById(rootView, id);
                                                            if (minus != null) {
                                                                id = R.id.quantity;
                                                                TextView quantity = ViewBindings.findChildViewById(rootView, id);
                                                                if (quantity != null) {
                                                                    id = R.id.plus;
                                                                    ImageView plus = ViewBindings.findChildViewById(rootView, id);
                                                                    if (plus != null) {
                                                                        id = R.id.buy;
                                                                        AppCompatButton buy = ViewBindings.findChildViewById(rootView, id);
                                                                        if (buy != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the CardView cast can still fail if the root is of
                                                                            // another type.
                                                                            return new ItemSmallBinding((CardView) rootView, image, stickersContainer, sticker, percentSticker, expiration, name, deliveryIcon, favorite, notAvailable, price, priceCrossed, cross, numberPicker, minus, quantity, plus, buy);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if image through price are found but price_crossed is absent, id was last
        // set to R.id.price_crossed. The message then ends with that id's resource name, and
        // cross, numberPicker and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
