/*
 * Binds item_offer, whose root is a CardView holding a name TextView, a description TextView and
 * an ImageView. bind nests the lookups so control reaches the constructor only when all three
 * children are found; otherwise it falls through to a single throw. The card field is the root
 * itself, not a separate child.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_offer.xml.
 */
public final class ItemOfferBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * Same object as rootView; no lookup is done for it.
     */
    public final CardView card;
    public final TextView name;
    public final TextView description;
    public final ImageView image;

    private ItemOfferBinding(CardView rootView, CardView card, TextView name, TextView description, ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.name = name;
        this.description = description;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the ID last searched, so the single throw below names the first missing child. For
     * example, it names R.id.description when name was found but description was not.
     */
    public static ItemOfferBinding bind(View rootView) {
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    // Casting rootView twice fills both rootView and card. A root that is not a
                    // CardView throws ClassCastException.
                    return new ItemOfferBinding((CardView) rootView, (CardView) rootView, name, description, image);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
