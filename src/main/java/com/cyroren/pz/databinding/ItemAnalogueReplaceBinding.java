/*
 * Wraps one item_analogue_replace row and gives typed access to nine required children: an image,
 * a title, price and crossed price texts, a divider, discount and badge texts, a FlexboxLayout of
 * stickers and a replace button. Either inflate overload builds the row and hands it to bind,
 * which resolves all nine in a nested chain before constructing the binding. The root and every
 * child are public final fields fixed at construction, so a binding can be kept and reused without
 * further lookups.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for item_analogue_replace.xml.
 */
public final class ItemAnalogueReplaceBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is public as well as reachable through getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView price;
    public final TextView crossedPrice;
    /**
     * Typed as plain View, so only View-level calls are available without a cast.
     */
    public final View divider;
    public final TextView discount;
    public final TextView badge;
    public final FlexboxLayout stickers;
    public final Button replace;

    private ItemAnalogueReplaceBinding(LinearLayout rootView, ImageView image, TextView title, TextView price, TextView crossedPrice, View divider, TextView discount, TextView badge, FlexboxLayout stickers, Button replace) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.price = price;
        this.crossedPrice = crossedPrice;
        this.divider = divider;
        this.discount = discount;
        this.badge = badge;
        this.stickers = stickers;
        this.replace = replace;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemAnalogueReplaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalogueReplaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the row, and attaching is left to the branch
        // below. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_analogue_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's success branch, so later ids are tried only after
     * earlier ones are found, and any null falls out of every level to the shared throw. id is
     * reassigned before each lookup, so it always holds the failing one. If image through discount
     * exist but badge is missing, the message names badge, and stickers and replace are never
     * looked up.
     */
    public static ItemAnalogueReplaceBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.price;
                TextView price = ViewBindings.findChildViewById(rootView, id);
                if (price != null) {
                    id = R.id.crossed_price;
                    TextView crossedPrice = ViewBindings.findChildViewById(rootView, id);
                    if (crossedPrice != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.discount;
                            TextView discount = ViewBindings.findChildViewById(rootView, id);
                            if (discount != null) {
                                id = R.id.badge;
                                TextView badge = ViewBindings.findChildViewById(rootView, id);
                                if (badge != null) {
                                    id = R.id.stickers;
                                    FlexboxLayout stickers = ViewBindings.findChildViewById(rootView, id);
                                    if (stickers != null) {
                                        id = R.id.replace;
                                        Button replace = ViewBindings.findChildViewById(rootView, id);
                                        if (replace != null) {
                                            // Reached only with all nine children non-null; the
                                            // root cast needs rootView to be a LinearLayout.
                                            return new ItemAnalogueReplaceBinding((LinearLayout) rootView, image, title, price, crossedPrice, divider, discount, badge, stickers, replace);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
