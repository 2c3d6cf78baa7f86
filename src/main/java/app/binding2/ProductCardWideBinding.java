/*
 * Binds the wide item card to its eleven required children under a LinearLayout root and exposes
 * them as final fields. bind looks the children up one by one in field order. It throws a
 * NullPointerException naming the first id it cannot find, so later ids are never checked, and
 * builds the holder only when all eleven are found. The constructor is public, so a caller that
 * already has the views can build an instance without any lookups.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.sectionedadapter.indicator.RecyclerIndicator;

/**
 * Binding of item_item_board.xml, the wide item card of the search board (ItemBoardAdapter,
 * ItemBoardViewHolder).
 */
public final class ProductCardWideBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The image list and the RecyclerIndicator below are separate views. This binding does not
     * link them, so the caller must connect scroll position to indicator state.
     */
    public final RecyclerView images;
    public final RecyclerIndicator indicator;
    public final CheckBox favorite;
    public final TextView discount;
    public final TextView name;
    public final LinearLayout bonusesGroup;
    public final TextView bonuses;
    public final TextView price;
    /**
     * priceCrossed and crossedLine are independent views; the binding does not tie their
     * visibility together.
     */
    public final TextView priceCrossed;
    public final View crossedLine;
    public final ImageView buy;

    public ProductCardWideBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView images, @NonNull RecyclerIndicator indicator, @NonNull CheckBox favorite, @NonNull TextView discount, @NonNull TextView name, @NonNull LinearLayout bonusesGroup, @NonNull TextView bonuses, @NonNull TextView price, @NonNull TextView priceCrossed, @NonNull View crossedLine, @NonNull ImageView buy) {
        this.rootView = rootView;
        this.images = images;
        this.indicator = indicator;
        this.favorite = favorite;
        this.discount = discount;
        this.name = name;
        this.bonusesGroup = bonusesGroup;
        this.bonuses = bonuses;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.crossedLine = crossedLine;
        this.buy = buy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProductCardWideBinding bind(@NonNull View rootView) {
        // The lookup id is reassigned before each find, so each throw below reports the view that
        // was just sought.
        int id = 0;
        id = R.id.images;
        // findChildViewById searches only below the root and returns null when no child carries
        // the id, which is why every result is null-checked.
        RecyclerView images = ViewBindings.findChildViewById(rootView, id);
        if (images == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.indicator;
        RecyclerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // If both favorite and price are missing, the message names favorite, because the checks
        // run in field order and stop at the first failure.
        id = R.id.favorite;
        CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
        if (favorite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.discount;
        TextView discount = ViewBindings.findChildViewById(rootView, id);
        if (discount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonusesGroup;
        LinearLayout bonusesGroup = ViewBindings.findChildViewById(rootView, id);
        if (bonusesGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses;
        TextView bonuses = ViewBindings.findChildViewById(rootView, id);
        if (bonuses == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.priceCrossed;
        TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
        if (priceCrossed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.crossedLine;
        // This view is fetched as a plain View, so any widget class under that id passes. The
        // typed lookups above instead fail with ClassCastException when their id belongs to a view
        // of another class.
        View crossedLine = ViewBindings.findChildViewById(rootView, id);
        if (crossedLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buy;
        ImageView buy = ViewBindings.findChildViewById(rootView, id);
        if (buy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the inflated root to be a LinearLayout. The eleven checks above do not
        // test the root, so a root of another class fails here instead.
        return new ProductCardWideBinding((LinearLayout) rootView, images, indicator, favorite, discount, name, bonusesGroup, bonuses, price, priceCrossed, crossedLine, buy);
    }
}
