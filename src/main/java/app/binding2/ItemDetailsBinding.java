/*
 * Holds seventeen views of a details card under a CardView root: amount, bonus, delivery and
 * economy texts, an item list, a pay-with-bonuses check, two inner ConstraintLayouts and divider
 * views. It only stores what the caller passes and looks nothing up.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ItemDetailsBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView amount;
    public final TextView bonuses;
    public final ImageView bonusesHelp;
    public final View cross;
    public final TextView crossedAmount;
    public final TextView delivery;
    /**
     * A ConstraintLayout Group, which applies its visibility to all the views it references, so
     * changing it changes each of them at once.
     */
    public final Group deliveryGroup;
    public final TextView economy;
    public final TextView economyAmount;
    public final RecyclerView itemsRecyclerView;
    /**
     * CheckedTextView keeps a checked state, read and set with isChecked and setChecked.
     */
    public final CheckedTextView payWithBonuses;
    public final ConstraintLayout payWithBonusesLayout;
    public final ConstraintLayout summaryLayout;
    public final TextView title;
    public final View topDivider;
    public final TextView total;

    public ItemDetailsBinding(@NonNull CardView rootView, @NonNull TextView amount, @NonNull TextView bonuses, @NonNull ImageView bonusesHelp, @NonNull View cross, @NonNull TextView crossedAmount, @NonNull TextView delivery, @NonNull Group deliveryGroup, @NonNull TextView economy, @NonNull TextView economyAmount, @NonNull RecyclerView itemsRecyclerView, @NonNull CheckedTextView payWithBonuses, @NonNull ConstraintLayout payWithBonusesLayout, @NonNull ConstraintLayout summaryLayout, @NonNull TextView title, @NonNull View topDivider, @NonNull TextView total) {
        this.rootView = rootView;
        this.amount = amount;
        this.bonuses = bonuses;
        this.bonusesHelp = bonusesHelp;
        this.cross = cross;
        this.crossedAmount = crossedAmount;
        this.delivery = delivery;
        this.deliveryGroup = deliveryGroup;
        this.economy = economy;
        this.economyAmount = economyAmount;
        this.itemsRecyclerView = itemsRecyclerView;
        this.payWithBonuses = payWithBonuses;
        this.payWithBonusesLayout = payWithBonusesLayout;
        this.summaryLayout = summaryLayout;
        this.title = title;
        this.topDivider = topDivider;
        this.total = total;
    }

    /**
     * Returns the root as a CardView so callers need no cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
