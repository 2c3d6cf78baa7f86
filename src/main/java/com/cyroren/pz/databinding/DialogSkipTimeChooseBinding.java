/*
 * Gives the skip-time dialog typed access to its title, number picker and select button. inflate
 * builds dialog_skip_time_choose, and bind resolves the three views in that order before wrapping
 * them with the root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for dialog_skip_time_choose.xml.
 */
public final class DialogSkipTimeChooseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    /**
     * The binding sets no range or value on this picker; it only holds the reference.
     */
    public final NumberPicker numberPicker;
    public final Button selectButton;

    private DialogSkipTimeChooseBinding(LinearLayout rootView, TextView titleText, NumberPicker numberPicker, Button selectButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.numberPicker = numberPicker;
        this.selectButton = selectButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogSkipTimeChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and then adds the root to parent when asked, which requires a non-null
     * parent in that case.
     */
    public static DialogSkipTimeChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_skip_time_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each guard throws with the ID just looked up. A missing number_picker is therefore reported
     * even if select_button is also absent.
     */
    public static DialogSkipTimeChooseBinding bind(View rootView) {
        int id;
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.number_picker;
        NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
        if (numberPicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.select_button;
        Button selectButton = ViewBindings.findChildViewById(rootView, id);
        if (selectButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs last, so a root that is not a LinearLayout fails with
        // ClassCastException after all three views were found.
        return new DialogSkipTimeChooseBinding((LinearLayout) rootView, titleText, numberPicker, selectButton);
    }
}
