/*
 * Binds the two buttons of a notification-permission dialog to an existing root. positiveButton is
 * looked up first, then negativeButton, and a missing one raises a NullPointerException naming it.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for dialog_notification_permission.
 */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button positiveButton;
    public final Button negativeButton;

    private DialogNotificationPermissionBinding(LinearLayout rootView, Button positiveButton, Button negativeButton) {
        this.rootView = rootView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate method, so view must already hold both buttons.
     */
    public static DialogNotificationPermissionBinding bind(View view) {
        int id = R.id.positiveButton;
        Button positiveButton = ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                return new DialogNotificationPermissionBinding((LinearLayout) view, positiveButton, negativeButton);
            }
        }
        // id names the lookup that failed, so the message points to positiveButton when both
        // buttons are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
