/*
 * Wraps an item_bonus_history row: a ConstraintLayout with an icon, a date text, a bonus text and
 * a StrokeView from the app's own widget package. Both inflate overloads produce the tree and hand
 * it to bind. bind resolves the four children in order and throws on the first one missing, so a
 * returned binding never has a null field.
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
import com.cyroren.pz.ui.widget.StrokeView;

/**
 * Binding for item_bonus_history.xml.
 */
public final class ItemBonusHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconBonus;
    public final TextView date;
    public final TextView bonus;
    /**
     * Typed as the custom StrokeView, so the view with id space_bonus must be of that class in the
     * layout; any other type fails with a ClassCastException when assigned in bind.
     */
    public final StrokeView spaceBonus;

    private ItemBonusHistoryBinding(ConstraintLayout rootView, ImageView iconBonus, TextView date, TextView bonus, StrokeView spaceBonus) {
        this.rootView = rootView;
        this.iconBonus = iconBonus;
        this.date = date;
        this.bonus = bonus;
        this.spaceBonus = spaceBonus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBonusHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBonusHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The row is added to it below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bonus_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are tried as icon_bonus, date, bonus, space_bonus. For example, with icon_bonus and date
     * present but bonus absent, the exception names bonus and space_bonus is never looked up.
     */
    public static ItemBonusHistoryBinding bind(View rootView) {
        int id;
        id = R.id.icon_bonus;
        ImageView iconBonus = ViewBindings.findChildViewById(rootView, id);
        if (iconBonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonus;
        TextView bonus = ViewBindings.findChildViewById(rootView, id);
        if (bonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.space_bonus;
        StrokeView spaceBonus = ViewBindings.findChildViewById(rootView, id);
        if (spaceBonus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs a ConstraintLayout root.
        return new ItemBonusHistoryBinding((ConstraintLayout) rootView, iconBonus, date, bonus, spaceBonus);
    }
}
