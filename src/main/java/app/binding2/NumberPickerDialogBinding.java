/*
 * Binds a dialog layout with a NumberPicker, a select button and a title TextView inside a
 * ConstraintLayout root. bind looks the three children up by id in that order and throws naming
 * the first one missing.
 */
package app.binding2;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

public final class NumberPickerDialogBinding implements ViewBinding {
    public final NumberPicker numberPicker;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton selectButton;
    public final TextView titleText;

    public NumberPickerDialogBinding(ConstraintLayout rootLayout, NumberPicker numberPicker, AppCompatButton selectButton, TextView titleText) {
        this.rootLayout = rootLayout;
        this.numberPicker = numberPicker;
        this.selectButton = selectButton;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
     * child is reported before a wrong root type.
     */
    public static NumberPickerDialogBinding bind(View view) {
        int id = R.id.numberPicker;
        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.numberPicker);
        if (numberPicker != null) {
            id = R.id.select;
            AppCompatButton selectButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.select);
            if (selectButton != null) {
                // The title id comes from the androidx.media R class, not from the app's own R.
                id = androidx.media.R.id.title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, androidx.media.R.id.title);
                if (titleText != null) {
                    return new NumberPickerDialogBinding((ConstraintLayout) view, numberPicker, selectButton, titleText);
                }
            }
        }
        // id holds the failing lookup's id; if select is absent, the message carries the resource
        // name of R.id.select.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
