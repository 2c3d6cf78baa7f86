/*
 * Wraps an inflated item_item_check_in_store layout so callers reach its child views through typed
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands the root
 * to bind. bind looks up twenty-four descendants by id in a fixed order and passes them, with the
 * root, to the private constructor. If any id cannot be found, bind throws a NullPointerException
 * naming the first such id, so a binding object exists only when every expected view is present.
 * Code that already holds an inflated view of this layout can call bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for item_item_check_in_store.xml.
 */
public final class ItemItemCheckInStoreBinding implements ViewBinding {
    /**
     * The root is a public field here and is also what getRoot returns; both refer to the same
     * LinearLayout that was passed to bind.
     */
    public final LinearLayout rootView;
    /**
     * Every view field below is set once by the private constructor, and only bind calls it, after
     * each lookup returned non-null, so none of them is null on a constructed binding.
     */
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView brandView;
    public final TextView ribbonA;
    public final TextView ribbonB;
    public final TextView ribbonC;
    public final TextView ribbonD;
    /**
     * stickersGroup and stickerLayout are looked up under separate ids, stickers_group and
     * sticker_layout, so each must exist in the layout in its own right for bind to succeed.
     */
    public final LinearLayout stickersGroup;
    public final FlexboxLayout stickerLayout;
    public final TextView recipeIcon;
    public final ImageView infoButton;
    public final CheckBox favoriteCheckBox;
    public final TextView priceView;
    public final TextView crossedPriceView;
    public final View crossedLine;
    public final TextView outOfStockView;
    public final TextView storesView;
    public final TextView favoriteStoresView;
    public final TextView deliveryStoresView;
    /**
     * counterGroup and counterValue are found under the ids numberPicker and value, not under
     * names matching the fields, so renaming those ids in the XML changes which lookup in bind
     * fails.
     */
    public final LinearLayout counterGroup;
    public final TextView counterValue;
    public final Button addButton;
    public final TextView analoguesTitle;
    public final RecyclerView analoguesList;

    /**
     * Private, so an instance can only come from bind, either directly or through inflate; the
     * parameters arrive in the same order in which bind finds the views.
     */
    private ItemItemCheckInStoreBinding(LinearLayout rootView, ImageView imageView, TextView nameView, TextView brandView, TextView ribbonA, TextView ribbonB, TextView ribbonC, TextView ribbonD, LinearLayout stickersGroup, FlexboxLayout stickerLayout, TextView recipeIcon, ImageView infoButton, CheckBox favoriteCheckBox, TextView priceView, TextView crossedPriceView, View crossedLine, TextView outOfStockView, TextView storesView, TextView favoriteStoresView, TextView deliveryStoresView, LinearLayout counterGroup, TextView counterValue, Button addButton, TextView analoguesTitle, RecyclerView analoguesList) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.brandView = brandView;
        this.ribbonA = ribbonA;
        this.ribbonB = ribbonB;
        this.ribbonC = ribbonC;
        this.ribbonD = ribbonD;
        this.stickersGroup = stickersGroup;
        this.stickerLayout = stickerLayout;
        this.recipeIcon = recipeIcon;
        this.infoButton = infoButton;
        this.favoriteCheckBox = favoriteCheckBox;
        this.priceView = priceView;
        this.crossedPriceView = crossedPriceView;
        this.crossedLine = crossedLine;
        this.outOfStockView = outOfStockView;
        this.storesView = storesView;
        this.favoriteStoresView = favoriteStoresView;
        this.deliveryStoresView = deliveryStoresView;
        this.counterGroup = counterGroup;
        this.counterValue = counterValue;
        this.addButton = addButton;
        this.analoguesTitle = analoguesTitle;
        this.analoguesList = analoguesList;
    }

    /**
     * Returns the same LinearLayout held in rootView; the narrowed return type spares callers a
     * cast from View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * LayoutParams from a parent.
     */
    public static ItemItemCheckInStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build LayoutParams for the root from it while the root
     * stays detached; when attachToParent is true, parent must be non-null because addView is then
     * called on it.
     */
    public static ItemItemCheckInStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches separately below, because with attachToRoot true
        // LayoutInflater.inflate returns the parent rather than the inflated root, and bind needs
        // the root itself.
        View root = inflater.inflate(R.layout.item_item_check_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root LinearLayout of this layout. Lookups use
     * ViewBindings.findChildViewById, which searches the views below rootView rather than rootView
     * itself and returns null when no descendant has the id.
     */
    public static ItemItemCheckInStoreBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so when a lookup fails and the nested
        // ifs fall through, it still names the view that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first null. For example, if image, name and
        // brand are found but ribbon_a is not, id is left as R.id.ribbon_a and no later id is
        // tried.
        id = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.name;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
                id = R.id.brand;
                TextView brandView = ViewBindings.findChildViewById(rootView, id);
                if (brandView != null) {
                    id = R.id.ribbon_a;
                    TextView ribbonA = ViewBindings.findChildViewById(rootView, id);
                    if (ribbonA != null) {
                        id = R.id.ribbon_b;
                        TextView ribbonB = ViewBindings.findChildViewById(rootView, id);
                        if (ribbonB != null) {
                            id = R.id.ribbon_c;
                            TextView ribbonC = ViewBindings.findChildViewById(rootView, id);
                            if (ribbonC != null) {
                                id = R.id.ribbon_d;
                                TextView ribbonD = ViewBindings.findChildViewById(rootView, id);
                                if (ribbonD != null) {
                                    id = R.id.stickers_group;
                                    LinearLayout stickersGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (stickersGroup != null) {
                                        id = R.id.sticker_layout;
                                        FlexboxLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (stickerLayout != null) {
                                            id = R.id.ic_recipe;
                                            TextView recipeIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (recipeIcon != null) {
                                                id = R.id.info_button;
                                                ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
                                                if (infoButton != null) {
                                                    id = R.id.favorite;
                                                    CheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
                                                    if (favoriteCheckBox != null) {
                                                        id = R.id.price;
                                                        TextView priceView = ViewBindings.findChildViewById(rootView, id);
                                                        if (priceView != null) {
                                                            id = R.id.crossed_price;
                                                            TextView crossedPriceView = ViewBindings.findChildViewById(rootView, id);
                                                            if (crossedPriceView != null) {
                                                                id = R.id.crossed_line;
                                                                View crossedLine = ViewBindings.findChildViewById(rootView, id);
                                                                if (crossedLine != null) {
                                                                    id = R.id.out_of_stock;
                                                                    TextView outOfStockView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (outOfStockView != null) {
                                                                        id = R.id.stores;
                                                                        TextView storesView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (storesView != null) {
                                                                            id = R.id.favorite_stores;
                                                                            TextView favoriteStoresView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (favoriteStoresView != null) {
                                                                                id = R.id.delivery_stores;
                                                                                TextView deliveryStoresView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (deliveryStoresView != null) {
                                                                                    id = R.id.numberPicker;
                                                                                    LinearLayout counterGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (counterGroup != null) {
                                                                                        id = R.id.value;
                                                                                        TextView counterValue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (counterValue != null) {
                                                                                            id = R.id.add_button;
                                                                                            Button addButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (addButton != null) {
                                                                                                id = R.id.analogues_title;
                                                                                                TextView analoguesTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (analoguesTitle != null) {
                                                                                                    id = R.id.analogues_list;
                                                                                                    RecyclerView analoguesList = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (analoguesList != null) {
                                                                                                        // Reached only when all twenty-four lookups
                                                                                                        // succeeded; the cast requires rootView to be a
                                                                                                        // LinearLayout, and any other type throws
                                                                                                        // ClassCastException here, after every lookup has
                                                                                                        // run.
                                                                                                        return new ItemItemCheckInStoreBinding((LinearLayout) rootView, imageView, nameView, brandView, ribbonA, ribbonB, ribbonC, ribbonD, stickersGroup, stickerLayout, recipeIcon, infoButton, favoriteCheckBox, priceView, crossedPriceView, crossedLine, outOfStockView, storesView, favoriteStoresView, deliveryStoresView, counterGroup, counterValue, addButton, analoguesTitle, analoguesList);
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
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // full name, of the form package:id/entry, so a failed price lookup yields a message
        // ending in id/price.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly filled binding and
        // need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
