/*
 * Binds the R.layout.item_bonus_card layout, as the inflate call shows, to typed view fields.
 * These are a bonuses text with its container, a barcode image and label, the card type, a
 * message, a card border view and a block text. inflate loads that layout and passes the root to
 * bind. bind looks up all eight children in a fixed order, stops with a NullPointerException
 * naming the first one missing, and casts the root to LinearLayout. Every field of a returned
 * instance is therefore non-null.
 */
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
 * Binding for item_bonus_card.xml.
 */
public final class ItemSeldeNexBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout bonusesLayout;
    public final TextView bonuses;
    public final ImageView barcodeImage;
    public final TextView cardType;
    public final TextView barcodeLabel;
    public final TextView message;
    /**
     * Held as a plain View, so any widget type under card_border passes bind, and callers get only
     * View methods on it.
     */
    public final View cardBorder;
    public final TextView block;

    private ItemSeldeNexBinding(LinearLayout rootView, LinearLayout bonusesLayout, TextView bonuses, ImageView barcodeImage, TextView cardType, TextView barcodeLabel, TextView message, View cardBorder, TextView block) {
        this.rootView = rootView;
        this.bonusesLayout = bonusesLayout;
        this.bonuses = bonuses;
        this.barcodeImage = barcodeImage;
        this.cardType = cardType;
        this.barcodeLabel = barcodeLabel;
        this.message = message;
        this.cardBorder = cardBorder;
        this.block = block;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSeldeNexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSeldeNexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout loaded is item_bonus_card, so edits to that XML affect this binding.
        // Inflating unattached keeps the parent's layout params.
        View root = inflater.inflate(R.layout.item_bonus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id the exception names. For example, with both bonuses_layout
     * and message missing, the error names bonuses_layout because it is checked first.
     */
    public static ItemSeldeNexBinding bind(View rootView) {
        int id;
        id = R.id.bonuses_layout;
        LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
        if (bonusesLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses;
        TextView bonuses = ViewBindings.findChildViewById(rootView, id);
        if (bonuses == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This id is written barcodeImage in camelCase, unlike the snake_case ids around it, so it
        // must match the XML exactly.
        id = R.id.barcodeImage;
        ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
        if (barcodeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_type;
        TextView cardType = ViewBindings.findChildViewById(rootView, id);
        if (cardType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.barcode_label;
        TextView barcodeLabel = ViewBindings.findChildViewById(rootView, id);
        if (barcodeLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_border;
        View cardBorder = ViewBindings.findChildViewById(rootView, id);
        if (cardBorder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.block;
        TextView block = ViewBindings.findChildViewById(rootView, id);
        if (block == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemSeldeNexBinding((LinearLayout) rootView, bonusesLayout, bonuses, barcodeImage, cardType, barcodeLabel, message, cardBorder, block);
    }
}
