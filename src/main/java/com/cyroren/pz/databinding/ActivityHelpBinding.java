/*
 * Binds the activity_help layout: a LinearLayout root with a required message TextView and a
 * required action Button. bind checks both and throws with the name of the first one missing.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_help.
 */
public final class ActivityHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button actionButton;

    private ActivityHelpBinding(LinearLayout rootView, TextView messageText, Button actionButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * actionButton is looked up only after messageText has been found.
     */
    public static ActivityHelpBinding bind(View view) {
        int id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                return new ActivityHelpBinding((LinearLayout) view, messageText, actionButton);
            }
        }
        // id holds whichever lookup failed last, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
