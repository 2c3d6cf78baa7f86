/*
 * Binds the offers_specials_fragment layout. Its LinearLayout root holds a favorites filter row, a
 * CheckBox, a Material Chip, two help ImageViews and a RecyclerView. bind resolves all six
 * children in a fixed order, throwing on the first that cannot be found, and only then casts the
 * root and builds the holder. The inflate overloads produce the root and optionally attach it to a
 * parent before delegating to bind. A returned binding therefore always has every field filled.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.chip.Chip;

/**
 * Binding for offers_specials_fragment.xml.
 */
public final class OffersSpecialsFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A LinearLayout inside the root, distinct from rootView. It is found by the
     * favorite_filter_layout ID.
     */
    public final LinearLayout favoriteFilterLayout;
    public final CheckBox checkBox;
    /**
     * A Material components Chip, so the layout needs the Material library on the classpath for
     * the lookup type to match.
     */
    public final Chip chip;
    public final ImageView help;
    public final ImageView favHelpButton;
    public final RecyclerView recyclerView;

    private OffersSpecialsFragmentBinding(LinearLayout rootView, LinearLayout favoriteFilterLayout, CheckBox checkBox, Chip chip, ImageView help, ImageView favHelpButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.favoriteFilterLayout = favoriteFilterLayout;
        this.checkBox = checkBox;
        this.chip = chip;
        this.help = help;
        this.favHelpButton = favHelpButton;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OffersSpecialsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OffersSpecialsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only reads params from the parent here; the attach step below is the single
        // place where the root joins the parent.
        View root = inflater.inflate(R.layout.offers_specials_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OffersSpecialsFragmentBinding bind(View rootView) {
        int id;
        // Lookups follow the order of the fields. For example, if check_box and recycler_view are
        // both missing, the error names check_box.
        id = R.id.favorite_filter_layout;
        LinearLayout favoriteFilterLayout = ViewBindings.findChildViewById(rootView, id);
        if (favoriteFilterLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.chip;
        Chip chip = ViewBindings.findChildViewById(rootView, id);
        if (chip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // help and fav_help_button are two separate ImageViews, looked up by different IDs.
        id = R.id.help;
        ImageView help = ViewBindings.findChildViewById(rootView, id);
        if (help == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fav_help_button;
        ImageView favHelpButton = ViewBindings.findChildViewById(rootView, id);
        if (favHelpButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This layout also uses the recycler_view ID, but the lookup searches only under this
        // root, so another binding's view with the same ID is not found.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs after all six lookups succeed.
        return new OffersSpecialsFragmentBinding((LinearLayout) rootView, favoriteFilterLayout, checkBox, chip, help, favHelpButton, recyclerView);
    }
}
