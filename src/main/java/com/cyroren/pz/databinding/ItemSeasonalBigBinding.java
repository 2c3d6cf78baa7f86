/*
 * Binds the item_seasonal_big layout: a FrameLayout root wrapping a CardView with an image, a name
 * text and the eridBadge text. inflate loads the layout and passes its root to bind. bind requires
 * all four children, in the order card, image, name, erid, and throws naming the first one absent.
 * A returned instance therefore has every field non-null, and its root is a FrameLayout because of
 * the cast at the end.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_seasonal_big.xml.
 */
public final class ItemSeasonalBigBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CardView card;
    public final ImageView image;
    public final TextView name;
    public final TextView eridBadge;

    private ItemSeasonalBigBinding(FrameLayout rootView, CardView card, ImageView image, TextView name, TextView eridBadge) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.name = name;
        this.eridBadge = eridBadge;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemSeasonalBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSeasonalBigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params; the addView below adds
        // the root when asked.
        View root = inflater.inflate(R.layout.item_seasonal_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSeasonalBigBinding bind(View rootView) {
        int id;
        id = R.id.card;
        CardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The eridBadge field is filled from R.id.erid, so renaming the field does not change
        // which id is looked up. If the view is absent, the thrown message uses the resource name
        // for erid.
        id = R.id.erid;
        TextView eridBadge = ViewBindings.findChildViewById(rootView, id);
        if (eridBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemSeasonalBigBinding((FrameLayout) rootView, card, image, name, eridBadge);
    }
}
