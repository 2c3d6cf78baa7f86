/*
 * Binds the item_search_offer layout, a LinearLayout offer row. Six views are required: the recipe
 * label, the buy button, the quantity picker with its minus and plus buttons, and the quantity
 * text. bind looks each up in that order and throws, naming the first one missing. The constructor
 * then resolves eight further views by id with no null check, so those fields stay null when the
 * layout lacks them and callers must test them before use. Both inflate overloads end in bind, so
 * the same rule applies either way.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_search_offer.xml.
 */
public final class ItemSearchOfferBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView icRecipe;
    public final ImageView buyButton;
    public final LinearLayout numberPicker;
    public final ImageView minusButton;
    public final TextView quantityView;
    public final ImageView plusButton;
    /** The offer card's picture, texts and marks (SearchResultsAdapter binds them). */
    public final ImageView image;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView priceCrossed;
    public final View crossView;
    public final TextView percentSticker;
    public final TextView giftSticker;
    public final CheckBox favoriteCheckBox;

    /**
     * Takes only the six required views. The other fields are filled here from the root after the
     * required ones are set.
     */
    private ItemSearchOfferBinding(LinearLayout rootView, TextView icRecipe, ImageView buyButton, LinearLayout numberPicker, ImageView minusButton, TextView quantityView, ImageView plusButton) {
        this.rootView = rootView;
        this.icRecipe = icRecipe;
        this.buyButton = buyButton;
        this.numberPicker = numberPicker;
        this.minusButton = minusButton;
        this.quantityView = quantityView;
        this.plusButton = plusButton;
        // findChildViewById returns null instead of throwing when no view has the id, so any of
        // these eight fields may be null.
        this.image = ViewBindings.findChildViewById(rootView, R.id.image);
        this.nameView = ViewBindings.findChildViewById(rootView, R.id.name_view);
        this.priceView = ViewBindings.findChildViewById(rootView, R.id.price_view);
        this.priceCrossed = ViewBindings.findChildViewById(rootView, R.id.price_crossed);
        this.crossView = ViewBindings.findChildViewById(rootView, R.id.cross_view);
        this.percentSticker = ViewBindings.findChildViewById(rootView, R.id.percent_sticker);
        this.giftSticker = ViewBindings.findChildViewById(rootView, R.id.gift_sticker);
        this.favoriteCheckBox = ViewBindings.findChildViewById(rootView, R.id.favorite_check_box);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSearchOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_search_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the six views passed to the constructor are checked here. A layout without image,
     * name_view or the other optional ids still binds.
     */
    public static ItemSearchOfferBinding bind(View rootView) {
        int id;
        id = R.id.ic_recipe;
        TextView icRecipe = ViewBindings.findChildViewById(rootView, id);
        if (icRecipe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buy_button;
        ImageView buyButton = ViewBindings.findChildViewById(rootView, id);
        if (buyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.number_picker;
        LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
        if (numberPicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.minus_button;
        ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
        if (minusButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.quantity_view;
        TextView quantityView = ViewBindings.findChildViewById(rootView, id);
        if (quantityView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.plus_button;
        ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
        if (plusButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast runs last, so a root that is not a LinearLayout fails with ClassCastException
        // only after every required child is found.
        return new ItemSearchOfferBinding((LinearLayout) rootView, icRecipe, buyButton, numberPicker, minusButton, quantityView, plusButton);
    }
}
