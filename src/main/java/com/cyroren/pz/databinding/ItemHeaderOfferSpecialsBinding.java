/*
 * Inflates item_header_offer_specials and exposes its ConstraintLayout root together with an image
 * view and two text views, cta and text1. inflate builds the hierarchy, optionally adds it to a
 * parent and hands the root to bind. bind checks the three children in a fixed order (image, then
 * cta, then text1) and throws a NullPointerException naming the first absent id. A layout missing
 * several of them therefore reports only the earliest in that order.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_header_offer_specials.xml.
 */
public final class ItemHeaderOfferSpecialsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView cta;
    public final TextView text1;

    private ItemHeaderOfferSpecialsBinding(ConstraintLayout rootView, ImageView image, TextView cta, TextView text1) {
        this.rootView = rootView;
        this.image = image;
        this.cta = cta;
        this.text1 = text1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemHeaderOfferSpecialsBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root carries no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static ItemHeaderOfferSpecialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can produce matching layout parameters; the
        // addView call below does the attaching, and it throws NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_header_offer_specials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderOfferSpecialsBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and each failure throws at once, so
        // the message always names the view that was just sought; for example, a missing cta
        // yields the resource name of R.id.cta even though image was found.
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cta;
        TextView cta = ViewBindings.findChildViewById(rootView, id);
        if (cta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ConstraintLayout cast comes after all three lookups, so a wrong root type surfaces
        // as ClassCastException only when every child exists.
        return new ItemHeaderOfferSpecialsBinding((ConstraintLayout) rootView, image, cta, text1);
    }
}
