/*
 * Binds item_pay_status: a LinearLayout root with a back ImageButton, an image, a title, a text
 * and a Button. bind is the only factory here, so the caller inflates the layout and passes its
 * root in. bind then checks the five children in nested order and throws naming the first missing
 * id.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_pay_status.
 */
public final class ItemPayStatusBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton back;
    public final ImageView image;
    public final TextView title;
    public final TextView text;
    public final Button button;

    private ItemPayStatusBinding(LinearLayout rootView, ImageButton back, ImageView image, TextView title, TextView text, Button button) {
        this.rootView = rootView;
        this.back = back;
        this.image = image;
        this.title = title;
        this.text = text;
        this.button = button;
    }

    /**
     * Returns the LinearLayout that was passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks back, image, title, text, button in that order, and id holds the last id tried. The
     * root must be a LinearLayout for the final cast.
     */
    public static ItemPayStatusBinding bind(View view) {
        int id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.text;
                    TextView text = ViewBindings.findChildViewById(view, id);
                    if (text != null) {
                        id = R.id.button;
                        // The lookup is generic, so a view under R.id.button that is not a Button
                        // fails with ClassCastException at this assignment.
                        Button button = ViewBindings.findChildViewById(view, id);
                        if (button != null) {
                            return new ItemPayStatusBinding((LinearLayout) view, back, image, title, text, button);
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup is null; for example, if the text view is absent the message
        // names R.id.text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
