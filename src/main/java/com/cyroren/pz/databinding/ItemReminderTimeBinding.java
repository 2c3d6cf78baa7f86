/*
 * Holds typed references to the views of the item_reminder_time layout: a time label, a dosage
 * input field and a delete image. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up each child by id and throws at the first one absent, so every public view
 * field of a returned instance is non-null. The root must be a LinearLayout because bind casts it.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_reminder_time.xml.
 */
public final class ItemReminderTimeBinding implements ViewBinding {
    /**
     * Returned through getRoot; kept private, so outside code reaches the root only through the
     * ViewBinding interface.
     */
    private final LinearLayout rootView;
    public final TextView timeText;
    public final EditText dosageInput;
    public final ImageView deleteButton;

    private ItemReminderTimeBinding(LinearLayout rootView, TextView timeText, EditText dosageInput, ImageView deleteButton) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.dosageInput = dosageInput;
        this.deleteButton = deleteButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemReminderTimeBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemReminderTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent still supplies layout params
        // while the addView below does the attaching. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_reminder_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemReminderTimeBinding bind(View rootView) {
        // id keeps the id being looked up, so each exception can name the missing view by its
        // resource name.
        int id;
        id = R.id.time;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dosage_input;
        EditText dosageInput = ViewBindings.findChildViewById(rootView, id);
        if (dosageInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.delete;
        ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemReminderTimeBinding((LinearLayout) rootView, timeText, dosageInput, deleteButton);
    }
}
