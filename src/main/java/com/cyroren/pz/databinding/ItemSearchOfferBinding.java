package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    public final ImageView icRecipe;
    public final ImageView buyButton;
    public final LinearLayout numberPicker;
    public final ImageView minusButton;
    public final TextView quantityView;
    public final ImageView plusButton;

    private ItemSearchOfferBinding(LinearLayout rootView, ImageView icRecipe, ImageView buyButton, LinearLayout numberPicker, ImageView minusButton, TextView quantityView, ImageView plusButton) {
        this.rootView = rootView;
        this.icRecipe = icRecipe;
        this.buyButton = buyButton;
        this.numberPicker = numberPicker;
        this.minusButton = minusButton;
        this.quantityView = quantityView;
        this.plusButton = plusButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSearchOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSearchOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchOfferBinding bind(View rootView) {
        int id;
        id = R.id.ic_recipe;
        ImageView icRecipe = ViewBindings.findChildViewById(rootView, id);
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
        return new ItemSearchOfferBinding((LinearLayout) rootView, icRecipe, buyButton, numberPicker, minusButton, quantityView, plusButton);
    }
}
