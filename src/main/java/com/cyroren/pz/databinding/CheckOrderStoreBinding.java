/*
 * Holds typed references to the views of one store entry in the order-check layout. inflate builds
 * the tree from check_order_store and passes its root to bind, which looks up twenty-one required
 * children by ID in a fixed order and calls the private constructor only after every lookup has
 * succeeded. Callers read the public final fields directly, and none of them is null once
 * construction finishes. A missing ID aborts binding with a NullPointerException naming the first
 * absent view. A view whose ID exists but whose class differs from the field type fails with
 * ClassCastException at its assignment.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for check_order_store.xml.
 */
public final class CheckOrderStoreBinding implements ViewBinding {
    /**
     * The inflated root. bind passes the same object as rootLayout, so both fields refer to one
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final LinearLayout toggleView;
    public final CheckBox favorite;
    public final TextView offerApply;
    public final TextView title;
    public final ConstraintLayout contentLayout;
    public final TextView brand;
    public final ImageView brandLogo;
    public final TextView distance;
    public final ImageView showOnMap;
    public final ImageView locationIcon;
    public final Button select;
    public final TextView pickupLabel;
    public final TextView deliveryDate;
    public final TextView schedule;
    public final TextView itemsText;
    /**
     * Typed as plain View, so the divider element in the layout may be any view class without
     * breaking the lookup.
     */
    public final View itemsDivider;
    public final TextView price;
    public final TextView priceCrossed;
    public final TextView seeStoreAvailability;
    public final LinearLayout itemsContainer;
    public final RecyclerView storeList;

    /**
     * Stores already-resolved views only. It is private so that every instance comes through bind,
     * which has null-checked each argument.
     */
    private CheckOrderStoreBinding(LinearLayout rootView, LinearLayout rootLayout, LinearLayout toggleView, CheckBox favorite, TextView offerApply, TextView title, ConstraintLayout contentLayout, TextView brand, ImageView brandLogo, TextView distance, ImageView showOnMap, ImageView locationIcon, Button select, TextView pickupLabel, TextView deliveryDate, TextView schedule, TextView itemsText, View itemsDivider, TextView price, TextView priceCrossed, TextView seeStoreAvailability, LinearLayout itemsContainer, RecyclerView storeList) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toggleView = toggleView;
        this.favorite = favorite;
        this.offerApply = offerApply;
        this.title = title;
        this.contentLayout = contentLayout;
        this.brand = brand;
        this.brandLogo = brandLogo;
        this.distance = distance;
        this.showOnMap = showOnMap;
        this.locationIcon = locationIcon;
        this.select = select;
        this.pickupLabel = pickupLabel;
        this.deliveryDate = deliveryDate;
        this.schedule = schedule;
        this.itemsText = itemsText;
        this.itemsDivider = itemsDivider;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.seeStoreAvailability = seeStoreAvailability;
        this.itemsContainer = itemsContainer;
        this.storeList = storeList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the root gets no layout parameters from a
     * container and is not attached.
     */
    public static CheckOrderStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckOrderStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attaching is done by addView below. A true
        // attachToParent with a null parent throws at that call.
        View root = inflater.inflate(R.layout.check_order_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves the views in declaration order, with one nested null check per lookup. Reaching the
     * innermost return means all twenty-one views were found.
     */
    public static CheckOrderStoreBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress, so after any failed check it names the
        // missing view. For example, if toggleView and favorite are found but offer_apply is not,
        // control falls out of the nesting with id equal to R.id.offer_apply.
        int id;
        // This cast runs before any lookup, so a root of another class fails with
        // ClassCastException rather than with the missing-view error.
        LinearLayout rootLayout = (LinearLayout) rootView;
        {
            // Each step first stores the ID in id and then searches the root's descendants for it.
            id = R.id.toggleView;
            LinearLayout toggleView = ViewBindings.findChildViewById(rootView, id);
            if (toggleView != null) {
                id = R.id.favorite;
                CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
                if (favorite != null) {
                    id = R.id.offer_apply;
                    TextView offerApply = ViewBindings.findChildViewById(rootView, id);
                    if (offerApply != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.content_layout;
                            // The found view is cast to ConstraintLayout at this assignment. A
                            // view of another class under content_layout therefore throws
                            // ClassCastException instead of being reported as missing.
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = R.id.brand;
                                TextView brand = ViewBindings.findChildViewById(rootView, id);
                                if (brand != null) {
                                    id = R.id.brand_logo;
                                    ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
                                    if (brandLogo != null) {
                                        id = R.id.distance;
                                        TextView distance = ViewBindings.findChildViewById(rootView, id);
                                        if (distance != null) {
                                            id = R.id.showOnMap;
                                            ImageView showOnMap = ViewBindings.findChildViewById(rootView, id);
                                            if (showOnMap != null) {
                                                id = R.id.location_icon;
                                                ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (locationIcon != null) {
                                                    id = R.id.select;
                                                    Button select = ViewBindings.findChildViewById(rootView, id);
                                                    if (select != null) {
                                                        id = R.id.pickup_label;
                                                        TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (pickupLabel != null) {
                                                            id = R.id.delivery_date;
                                                            TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
                                                            if (deliveryDate != null) {
                                                                id = R.id.schedule;
                                                                TextView schedule = ViewBindings.findChildViewById(rootView, id);
                                                                if (schedule != null) {
                                                                    id = R.id.items_text;
                                                                    TextView itemsText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (itemsText != null) {
                                                                        id = R.id.items_divider;
                                                                        View itemsDivider = ViewBindings.findChildViewById(rootView, id);
                                                                        if (itemsDivider != null) {
                                                                            id = R.id.price;
                                                                            TextView price = ViewBindings.findChildViewById(rootView, id);
                                                                            if (price != null) {
                                                                                id = R.id.price_crossed;
                                                                                TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
                                                                                if (priceCrossed != null) {
                                                                                    id = R.id.seeStoreAvailability;
                                                                                    TextView seeStoreAvailability = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (seeStoreAvailability != null) {
                                                                                        id = R.id.items_container;
                                                                                        LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (itemsContainer != null) {
                                                                                            id = R.id.store_list;
                                                                                            // storeList is the last lookup; control reaches the
                                                                                            // constructor only when it too is non-null.
                                                                                            RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (storeList != null) {
                                                                                                // rootView is cast again here for the constructor,
                                                                                                // which yields the same object already held in
                                                                                                // rootLayout.
                                                                                                return new CheckOrderStoreBinding((LinearLayout) rootView, rootLayout, toggleView, favorite, offerApply, title, contentLayout, brand, brandLogo, distance, showOnMap, locationIcon, select, pickupLabel, deliveryDate, schedule, itemsText, itemsDivider, price, priceCrossed, seeStoreAvailability, itemsContainer, storeList);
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
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nesting. getResourceName turns the stored int ID into
        // its package:type/entry name, such as a name ending in id/offer_apply in the example
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so callers get no compile-time
        // reminder to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
