/*
 * Binds the notifications_settings_dialog layout: a LinearLayout root holding a single required
 * SwitchCompat. The inflate overloads create the root and pass it to bind, which resolves the
 * switch and wraps it with the root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for notifications_settings_dialog.xml.
 */
public final class NotificationsSettingsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * An AppCompat SwitchCompat, not the platform Switch. The layout must use this class or a
     * subclass for the lookup to assign cleanly.
     */
    public final SwitchCompat onOffSwitch;

    private NotificationsSettingsDialogBinding(LinearLayout rootView, SwitchCompat onOffSwitch) {
        this.rootView = rootView;
        this.onOffSwitch = onOffSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NotificationsSettingsDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent leaves the root without parent layout params, which suits
        // content that is handed to a dialog afterwards.
        return inflate(inflater, null, false);
    }

    public static NotificationsSettingsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notifications_settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationsSettingsDialogBinding bind(View rootView) {
        int id;
        id = R.id.on_off_switch;
        SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
        // If the switch cannot be found the binding is never built, so callers holding an instance
        // can use onOffSwitch without a null check.
        if (onOffSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new NotificationsSettingsDialogBinding((LinearLayout) rootView, onOffSwitch);
    }
}
