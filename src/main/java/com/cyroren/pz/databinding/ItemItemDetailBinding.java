/*
 * Binds the item_item_detail layout, whose root is a ConstraintLayout, to thirty typed child-view
 * fields. inflate loads the layout and delegates to bind. bind looks up each id in turn and throws
 * a NullPointerException naming the id as soon as one view is not found, so no later lookups are
 * attempted. Only when all thirty are found does bind cast the root and pass everything to the
 * private constructor. The root field is private and is reached through getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.cyroren.pz.ui.widget.sectionedadapter.indicator.RecyclerIndicator;
import com.google.android.flexbox.FlexboxLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_item_detail.xml.
 */
public final class ItemItemDetailBinding implements ViewBinding {
    /**
     * Private, so the root is exposed only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each view field is assigned once by the private constructor, which bind reaches only after
     * every lookup returned non-null, so no field is null on a constructed binding.
     */
    public final TextView name;
    public final RecyclerView mediaRecyclerView;
    /**
     * indicator is the app's RecyclerIndicator type and is found by id like any other view; bind
     * does not connect it to mediaRecyclerView, so any link between the two has to be made by the
     * code using this binding.
     */
    public final RecyclerIndicator indicator;
    public final TextView imageDescription;
    public final CheckBox favorite;
    public final ImageView shareButton;
    public final TextView notify;
    public final TextView instructionLink;
    public final TextView rating;
    public final LinearLayout fullModeLayout;
    public final TextView richContentButton;
    public final TextView discount;
    public final TextView hiddenBadge;
    public final TextView hiddenLabel;
    public final TextView zooLabel;
    public final FrameLayout stickersContainer;
    /**
     * stickers and stickersContainer come from separate ids, stickers and stickers_container, and
     * bind requires both to be present.
     */
    public final FlexboxLayout stickers;
    public final TextView storesQuantity;
    public final TextView storesDeliveryQuantity;
    public final TextView favoriteStoresQuantity;
    public final TextView price;
    public final TextView priceCrossed;
    /**
     * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
     * It still has to exist as a descendant with the crossed_price_group id, or bind throws.
     */
    public final Group crossedPriceGroup;
    public final TextView unavailableLabel;
    public final TextView availability;
    public final LinearLayout nonPromoLayout;
    public final LinearLayout bonusesLayout;
    public final TextView bonusesText;
    public final TextView courierDelivery;
    public final TextView recipe;

    /**
     * Private, so instances come only from bind; the argument order matches the order of the
     * lookups in bind.
     */
    private ItemItemDetailBinding(ConstraintLayout rootView, TextView name, RecyclerView mediaRecyclerView, RecyclerIndicator indicator, TextView imageDescription, CheckBox favorite, ImageView shareButton, TextView notify, TextView instructionLink, TextView rating, LinearLayout fullModeLayout, TextView richContentButton, TextView discount, TextView hiddenBadge, TextView hiddenLabel, TextView zooLabel, FrameLayout stickersContainer, FlexboxLayout stickers, TextView storesQuantity, TextView storesDeliveryQuantity, TextView favoriteStoresQuantity, TextView price, TextView priceCrossed, Group crossedPriceGroup, TextView unavailableLabel, TextView availability, LinearLayout nonPromoLayout, LinearLayout bonusesLayout, TextView bonusesText, TextView courierDelivery, TextView recipe) {
        this.rootView = rootView;
        this.name = name;
        this.mediaRecyclerView = mediaRecyclerView;
        this.indicator = indicator;
        this.imageDescription = imageDescription;
        this.favorite = favorite;
        this.shareButton = shareButton;
        this.notify = notify;
        this.instructionLink = instructionLink;
        this.rating = rating;
        this.fullModeLayout = fullModeLayout;
        this.richContentButton = richContentButton;
        this.discount = discount;
        this.hiddenBadge = hiddenBadge;
        this.hiddenLabel = hiddenLabel;
        this.zooLabel = zooLabel;
        this.stickersContainer = stickersContainer;
        this.stickers = stickers;
        this.storesQuantity = storesQuantity;
        this.storesDeliveryQuantity = storesDeliveryQuantity;
        this.favoriteStoresQuantity = favoriteStoresQuantity;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.crossedPriceGroup = crossedPriceGroup;
        this.unavailableLabel = unavailableLabel;
        this.availability = availability;
        this.nonPromoLayout = nonPromoLayout;
        this.bonusesLayout = bonusesLayout;
        this.bonusesText = bonusesText;
        this.courierDelivery = courierDelivery;
        this.recipe = recipe;
    }

    /**
     * Returns the private root; the return type is narrowed from View to ConstraintLayout so
     * callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent-derived LayoutParams.
     */
    public static ItemItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying parent lets the inflater create matching LayoutParams for the root. When
     * attachToParent is true, parent must be non-null because addView is then called on it.
     */
    public static ItemItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false here because with attachToRoot true LayoutInflater.inflate returns
        // the parent; attaching separately keeps the inflated root as the view given to bind.
        View root = inflater.inflate(R.layout.item_item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root. ViewBindings.findChildViewById
     * searches the descendants of rootView, not rootView itself, and returns null when no
     * descendant carries the id.
     */
    public static ItemItemDetailBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception message built from it always
        // names the lookup that just failed.
        int id;
        // Checks run top to bottom and the first failure ends bind. For example, if name is found
        // but media_recycler_view is not, the exception names media_recycler_view and indicator is
        // never looked up.
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            // getResourceName converts the numeric id to its full resource name, of the form
            // package:id/entry, so the message reads as the XML id rather than an integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.media_recycler_view;
        RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mediaRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.indicator;
        RecyclerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_description;
        TextView imageDescription = ViewBindings.findChildViewById(rootView, id);
        if (imageDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.favorite;
        CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
        if (favorite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.share_button;
        ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.notify;
        TextView notify = ViewBindings.findChildViewById(rootView, id);
        if (notify == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.instruction_link;
        TextView instructionLink = ViewBindings.findChildViewById(rootView, id);
        if (instructionLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rating;
        TextView rating = ViewBindings.findChildViewById(rootView, id);
        if (rating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.full_mode_layout;
        LinearLayout fullModeLayout = ViewBindings.findChildViewById(rootView, id);
        if (fullModeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rich_content_button;
        TextView richContentButton = ViewBindings.findChildViewById(rootView, id);
        if (richContentButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.discount;
        TextView discount = ViewBindings.findChildViewById(rootView, id);
        if (discount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.hidden_badge;
        TextView hiddenBadge = ViewBindings.findChildViewById(rootView, id);
        if (hiddenBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.hidden_label;
        TextView hiddenLabel = ViewBindings.findChildViewById(rootView, id);
        if (hiddenLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.zoo_label;
        TextView zooLabel = ViewBindings.findChildViewById(rootView, id);
        if (zooLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stickers_container;
        FrameLayout stickersContainer = ViewBindings.findChildViewById(rootView, id);
        if (stickersContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stickers;
        FlexboxLayout stickers = ViewBindings.findChildViewById(rootView, id);
        if (stickers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stores_quantity;
        TextView storesQuantity = ViewBindings.findChildViewById(rootView, id);
        if (storesQuantity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stores_delivery_quantity;
        TextView storesDeliveryQuantity = ViewBindings.findChildViewById(rootView, id);
        if (storesDeliveryQuantity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.favorite_stores_quantity;
        TextView favoriteStoresQuantity = ViewBindings.findChildViewById(rootView, id);
        if (favoriteStoresQuantity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // price, price_crossed and crossed_price_group are three separate lookups; the layout must
        // define each id, even though the Group may reference the others.
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.price_crossed;
        TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
        if (priceCrossed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.crossed_price_group;
        Group crossedPriceGroup = ViewBindings.findChildViewById(rootView, id);
        if (crossedPriceGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.unavailable_label;
        TextView unavailableLabel = ViewBindings.findChildViewById(rootView, id);
        if (unavailableLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.availability;
        TextView availability = ViewBindings.findChildViewById(rootView, id);
        if (availability == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.non_promo_layout;
        LinearLayout nonPromoLayout = ViewBindings.findChildViewById(rootView, id);
        if (nonPromoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses_layout;
        LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
        if (bonusesLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses_text;
        TextView bonusesText = ViewBindings.findChildViewById(rootView, id);
        if (bonusesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.courier_delivery;
        TextView courierDelivery = ViewBindings.findChildViewById(rootView, id);
        if (courierDelivery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // recipe is the last lookup, so a layout that lacks both favorite and recipe reports only
        // favorite, because bind throws at the first failure.
        id = R.id.recipe;
        TextView recipe = ViewBindings.findChildViewById(rootView, id);
        if (recipe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if
        // rootView is not a ConstraintLayout, and it runs only after every lookup.
        return new ItemItemDetailBinding((ConstraintLayout) rootView, name, mediaRecyclerView, indicator, imageDescription, favorite, shareButton, notify, instructionLink, rating, fullModeLayout, richContentButton, discount, hiddenBadge, hiddenLabel, zooLabel, stickersContainer, stickers, storesQuantity, storesDeliveryQuantity, favoriteStoresQuantity, price, priceCrossed, crossedPriceGroup, unavailableLabel, availability, nonPromoLayout, bonusesLayout, bonusesText, courierDelivery, recipe);
    }
}
