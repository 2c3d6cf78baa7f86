/*
 * Wraps the inflated item_order_detail_store layout. It keeps typed references to the root
 * LinearLayout and twenty child views, so callers can fill in store details without repeated
 * lookups. Both inflate overloads inflate the layout and pass the root to bind. bind finds every
 * child by id in a fixed order and calls the private constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id, so a binding
 * never holds a null view.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_order_detail_store.xml.
 */
public final class ItemOrderDetailStoreBinding implements ViewBinding {
    /**
     * This public field is the same object getRoot returns: the view passed to bind, cast to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final LinearLayout card;
    public final TextView headerView;
    public final TextView headerLabel;
    public final TextView addressText;
    public final TextView addressHint;
    public final TextView distanceText;
    public final TextView brandName;
    public final ImageView brandLogo;
    public final FrameLayout mapContainer;
    public final ImageView mapSnippet;
    public final ImageView favoriteIcon;
    public final ImageView favoriteOverlay;
    /**
     * Holds the TextView found under the id route; the field name and the id differ.
     */
    public final TextView map;
    public final TextView payMethodText;
    public final LinearLayout phoneContainer;
    /**
     * Holds the ImageView found under the id store_phone.
     */
    public final ImageView phone;
    public final TextView phoneText;
    public final LinearLayout scheduleContainer;
    public final TextView scheduleText;
    public final TextView storeLink;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument; here the references are only stored.
     */
    private ItemOrderDetailStoreBinding(LinearLayout rootView, LinearLayout card, TextView headerView, TextView headerLabel, TextView addressText, TextView addressHint, TextView distanceText, TextView brandName, ImageView brandLogo, FrameLayout mapContainer, ImageView mapSnippet, ImageView favoriteIcon, ImageView favoriteOverlay, TextView map, TextView payMethodText, LinearLayout phoneContainer, ImageView phone, TextView phoneText, LinearLayout scheduleContainer, TextView scheduleText, TextView storeLink) {
        this.rootView = rootView;
        this.card = card;
        this.headerView = headerView;
        this.headerLabel = headerLabel;
        this.addressText = addressText;
        this.addressHint = addressHint;
        this.distanceText = distanceText;
        this.brandName = brandName;
        this.brandLogo = brandLogo;
        this.mapContainer = mapContainer;
        this.mapSnippet = mapSnippet;
        this.favoriteIcon = favoriteIcon;
        this.favoriteOverlay = favoriteOverlay;
        this.map = map;
        this.payMethodText = payMethodText;
        this.phoneContainer = phoneContainer;
        this.phone = phone;
        this.phoneText = phoneText;
        this.scheduleContainer = scheduleContainer;
        this.scheduleText = scheduleText;
        this.storeLink = storeLink;
    }

    /**
     * Returns the top of the inflated hierarchy, which is the view to add to a container.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent; a
     * container that adds it later supplies defaults in addView.
     */
    public static ItemOrderDetailStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attachToRoot false lets LayoutInflater build the root's
     * layout params from that parent. The root is then added by hand only when attachToParent is
     * true. In that case parent must not be null, since addView is called on it.
     */
    public static ItemOrderDetailStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_detail_store, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a child view is missing, bind throws after
            // the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView in layout order, and each lookup runs only if the
     * previous one succeeded. The first null result leaves every nested block and falls through to
     * the throw below. For example, if card and header_view are found but header_label is not, id
     * still holds R.id.header_label at the throw, and the message names it.
     */
    public static ItemOrderDetailStoreBinding bind(View rootView) {
        // Reassigned before each lookup, so after a failed lookup it holds the id that was not
        // found; the throw reads it.
        int id;
        id = R.id.card;
        // findChildViewById returns null, not an exception, when no view carries the id, so every
        // result is checked.
        LinearLayout card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.header_view;
            TextView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                id = R.id.header_label;
                TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
                if (headerLabel != null) {
                    id = R.id.address_text;
                    TextView addressText = ViewBindings.findChildViewById(rootView, id);
                    if (addressText != null) {
                        id = R.id.address_hint;
                        TextView addressHint = ViewBindings.findChildViewById(rootView, id);
                        if (addressHint != null) {
                            id = R.id.distance_text;
                            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                            if (distanceText != null) {
                                id = R.id.brand_name;
                                TextView brandName = ViewBindings.findChildViewById(rootView, id);
                                if (brandName != null) {
                                    id = R.id.brand_logo;
                                    ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
                                    if (brandLogo != null) {
                                        id = R.id.map_container;
                                        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (mapContainer != null) {
                                            id = R.id.mapSnippet;
                                            ImageView mapSnippet = ViewBindings.findChildViewById(rootView, id);
                                            if (mapSnippet != null) {
                                                id = R.id.favorite_icon;
                                                ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (favoriteIcon != null) {
                                                    id = R.id.favorite_overlay;
                                                    ImageView favoriteOverlay = ViewBindings.findChildViewById(rootView, id);
                                                    if (favoriteOverlay != null) {
                                                        id = R.id.route;
                                                        TextView map = ViewBindings.findChildViewById(rootView, id);
                                                        if (map != null) {
                                                            id = R.id.pay_method_text;
                                                            TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
                                                            if (payMethodText != null) {
                                                                id = R.id.phone_container;
                                                                LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (phoneContainer != null) {
                                                                    id = R.id.store_phone;
                                                                    ImageView phone = ViewBindings.findChildViewById(rootView, id);
                                                                    if (phone != null) {
                                                                        id = R.id.phone_text;
                                                                        TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (phoneText != null) {
                                                                            id = R.id.schedule_container;
                                                                            LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (scheduleContainer != null) {
                                                                                id = R.id.schedule_text;
                                                                                TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (scheduleText != null) {
                                                                                    id = R.id.store_link;
                                                                                    TextView storeLink = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (storeLink != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // cast throws ClassCastException if rootView is not
                                                                                        // a LinearLayout.
                                                                                        return new ItemOrderDetailStoreBinding((LinearLayout) rootView, card, headerView, headerLabel, addressText, addressHint, distanceText, brandName, brandLogo, mapContainer, mapSnippet, favoriteIcon, favoriteOverlay, map, payMethodText, phoneContainer, phone, phoneText, scheduleContainer, scheduleText, storeLink);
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
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, before any view is used, rather than leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
