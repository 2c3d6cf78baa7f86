/*
 * Binds the app_update_dialog layout: a LinearLayout root with two required buttons, update and
 * close. bind throws naming the first button that is missing.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for app_update_dialog.
 */
public final class AppUpdateDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button updateButton;
    public final Button closeButton;

    private AppUpdateDialogBinding(LinearLayout rootView, Button updateButton, Button closeButton) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * closeButton is looked up only after updateButton has been found.
     */
    public static AppUpdateDialogBinding bind(View view) {
        int id = R.id.updateButton;
        Button updateButton = ViewBindings.findChildViewById(view, id);
        if (updateButton != null) {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                return new AppUpdateDialogBinding((LinearLayout) view, updateButton, closeButton);
            }
        }
        // id holds whichever lookup last failed, so the message names the missing button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
