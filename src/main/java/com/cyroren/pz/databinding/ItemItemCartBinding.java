/*
 * Inflates item_item_cart, a LinearLayout card, and exposes 25 child views. They include a product
 * icon, a sticker row and container, product and brand names, a favorite check box, recipe,
 * exclusive and zoo labels, recipe, contractor and courier icons, a store count, a bonus group and
 * value, current and old prices with a cross line, a quantity picker, and buy and notify controls.
 * inflate creates the hierarchy and hands the root to bind. bind looks the children up one at a
 * time in nested ifs and throws a NullPointerException naming the first absent id. Several field
 * names differ from the ids they are read from, so renaming either side needs the other checked.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

import com.cyroren.pz.R;

/**
 * Binding for item_item_cart.xml.
 */
public final class ItemItemCartBinding implements ViewBinding {
    /**
     * Public, so it can be read directly as well as through getRoot; both return the same
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final LinearLayout stickerView;
    public final FlexboxLayout stickerContainer;
    public final TextView productNameView;
    public final TextView brandNameView;
    /**
     * Read from R.id.favorite, not from an id matching the field name.
     */
    public final CheckBox favoriteButton;
    public final TextView recipeView;
    /**
     * recipeIcon is an ImageView read from R.id.ic_recipe, while ItemItemBinding reads a TextView
     * from an id of the same name, so each layout has to put a view of its own binding's type
     * under that id.
     */
    public final ImageView recipeIcon;
    public final TextView exclusiveView;
    public final ImageView contractorIcon;
    public final TextView zooView;
    public final ImageView courierIcon;
    public final TextView storeCountView;
    public final LinearLayout bonusGroup;
    public final TextView bonusView;
    public final TextView currentPriceView;
    public final TextView oldPriceView;
    /**
     * Typed as a plain View, so any widget at R.id.product_cross_line is accepted.
     */
    public final View productCrossLine;
    public final LinearLayout numberPicker;
    public final ImageView minusButton;
    /**
     * Read from R.id.value; because it is typed as TextView, any TextView subclass in the layout,
     * such as an EditText, satisfies the lookup.
     */
    public final TextView valueInput;
    public final ImageView plusButton;
    public final AppCompatButton buyButton;
    /**
     * notifyView comes from R.id.notify and notifyButton from R.id.notify_button; they are
     * separate lookups, and both must be present.
     */
    public final TextView notifyView;
    public final ImageView notifyButton;

    /**
     * Private and called only from bind once all 25 views are non-null, so no view field of a
     * constructed binding is null.
     */
    private ItemItemCartBinding(LinearLayout rootView, ImageView iconView, LinearLayout stickerView, FlexboxLayout stickerContainer, TextView productNameView, TextView brandNameView, CheckBox favoriteButton, TextView recipeView, ImageView recipeIcon, TextView exclusiveView, ImageView contractorIcon, TextView zooView, ImageView courierIcon, TextView storeCountView, LinearLayout bonusGroup, TextView bonusView, TextView currentPriceView, TextView oldPriceView, View productCrossLine, LinearLayout numberPicker, ImageView minusButton, TextView valueInput, ImageView plusButton, AppCompatButton buyButton, TextView notifyView, ImageView notifyButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.stickerView = stickerView;
        this.stickerContainer = stickerContainer;
        this.productNameView = productNameView;
        this.brandNameView = brandNameView;
        this.favoriteButton = favoriteButton;
        this.recipeView = recipeView;
        this.recipeIcon = recipeIcon;
        this.exclusiveView = exclusiveView;
        this.contractorIcon = contractorIcon;
        this.zooView = zooView;
        this.courierIcon = courierIcon;
        this.storeCountView = storeCountView;
        this.bonusGroup = bonusGroup;
        this.bonusView = bonusView;
        this.currentPriceView = currentPriceView;
        this.oldPriceView = oldPriceView;
        this.productCrossLine = productCrossLine;
        this.numberPicker = numberPicker;
        this.minusButton = minusButton;
        this.valueInput = valueInput;
        this.plusButton = plusButton;
        this.buyButton = buyButton;
        this.notifyView = notifyView;
        this.notifyButton = notifyButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemItemCartBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ItemItemCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create fitting layout parameters; addView does
        // the attaching and throws NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.item_item_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemItemCartBinding bind(View rootView) {
        // Each nested if reassigns id just before its lookup, so when a check fails, control falls
        // out of every enclosing block to the throw at the end with id naming the missing view.
        // For example, if icon_view through product_cross_line are all found but numberPicker is
        // absent, id equals R.id.numberPicker and the message names it. When several views are
        // missing, only the earliest in this order is reported.
        int id = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.sticker_view;
            LinearLayout stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView != null) {
                id = R.id.sticker_container;
                FlexboxLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
                if (stickerContainer != null) {
                    id = R.id.product_name_view;
                    TextView productNameView = ViewBindings.findChildViewById(rootView, id);
                    if (productNameView != null) {
                        id = R.id.brand_name_view;
                        TextView brandNameView = ViewBindings.findChildViewById(rootView, id);
                        if (brandNameView != null) {
                            id = R.id.favorite;
                            // The field is favoriteButton but the id is favorite; a CheckBox or
                            // subclass is required there.
                            CheckBox favoriteButton = ViewBindings.findChildViewById(rootView, id);
                            if (favoriteButton != null) {
                                id = R.id.recipe_view;
                                TextView recipeView = ViewBindings.findChildViewById(rootView, id);
                                if (recipeView != null) {
                                    id = R.id.ic_recipe;
                                    // The ImageView type here must match what item_item_cart
                                    // declares under ic_recipe, or the assignment throws
                                    // ClassCastException.
                                    ImageView recipeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (recipeIcon != null) {
                                        id = R.id.exclusive_view;
                                        TextView exclusiveView = ViewBindings.findChildViewById(rootView, id);
                                        if (exclusiveView != null) {
                                            id = R.id.contractor_icon;
                                            ImageView contractorIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (contractorIcon != null) {
                                                id = R.id.zoo_view;
                                                TextView zooView = ViewBindings.findChildViewById(rootView, id);
                                                if (zooView != null) {
                                                    id = R.id.courier_icon;
                                                    ImageView courierIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (courierIcon != null) {
                                                        id = R.id.store_count_view;
                                                        TextView storeCountView = ViewBindings.findChildViewById(rootView, id);
                                                        if (storeCountView != null) {
                                                            id = R.id.bonus_group;
                                                            LinearLayout bonusGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (bonusGroup != null) {
                                                                id = R.id.bonus_view;
                                                                TextView bonusView = ViewBindings.findChildViewById(rootView, id);
                                                                if (bonusView != null) {
                                                                    id = R.id.current_price_view;
                                                                    TextView currentPriceView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (currentPriceView != null) {
                                                                        id = R.id.old_price_view;
                                                                        TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (oldPriceView != null) {
                                                                            id = R.id.product_cross_line;
                                                                            View productCrossLine = ViewBindings.findChildViewById(rootView, id);
                                                                            if (productCrossLine != null) {
                                                                                // This id is camelCase numberPicker, a different
                                                                                // identifier from the snake_case number_picker used
                                                                                // by ItemItemBinding, so the two layouts do not
                                                                                // share this id.
                                                                                id = R.id.numberPicker;
                                                                                LinearLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
                                                                                if (numberPicker != null) {
                                                                                    id = R.id.minus;
                                                                                    ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (minusButton != null) {
                                                                                        // The field is valueInput but the id is value.
                                                                                        id = R.id.value;
                                                                                        TextView valueInput = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (valueInput != null) {
                                                                                            id = R.id.plus;
                                                                                            ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (plusButton != null) {
                                                                                                id = R.id.buy;
                                                                                                // buyButton must be an AppCompatButton or subclass
                                                                                                // in the layout; a plain Button would fail the
                                                                                                // assignment.
                                                                                                AppCompatButton buyButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (buyButton != null) {
                                                                                                    id = R.id.notify;
                                                                                                    TextView notifyView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (notifyView != null) {
                                                                                                        id = R.id.notify_button;
                                                                                                        // notify_button is the last lookup, so it is
                                                                                                        // reported missing only when all 24 earlier views
                                                                                                        // exist.
                                                                                                        ImageView notifyButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (notifyButton != null) {
                                                                                                            // Reached only when all 25 lookups returned
                                                                                                            // non-null; the LinearLayout cast is the last check
                                                                                                            // and throws ClassCastException for another root
                                                                                                            // type. The arguments must follow the constructor's
                                                                                                            // parameter order, since many share TextView or
                                                                                                            // ImageView types and a swap would still compile.
                                                                                                            return new ItemItemCartBinding((LinearLayout) rootView, iconView, stickerView, stickerContainer, productNameView, brandNameView, favoriteButton, recipeView, recipeIcon, exclusiveView, contractorIcon, zooView, courierIcon, storeCountView, bonusGroup, bonusView, currentPriceView, oldPriceView, productCrossLine, numberPicker, minusButton, valueInput, plusButton, buyButton, notifyView, notifyButton);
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
        }
        // Reached by falling out of any nesting level after a failed check; getResourceName would
        // throw Resources.NotFoundException instead if id were unknown to the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
