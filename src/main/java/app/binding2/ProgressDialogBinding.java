/*
 * Holds a progress dialog's views: a ConstraintLayout root, primary and secondary buttons, title
 * and message texts and a ProgressBar. All are passed in ready-made, and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressDialogBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final ProgressBar progressBar;
    public final TextView messageText;
    public final AppCompatButton secondaryButton;
    public final TextView titleText;

    /**
     * Arguments run root, primary button, secondary button, title, message, progress bar, an order
     * unlike the field list, so calls must follow this signature.
     */
    public ProgressDialogBinding(ConstraintLayout rootLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText, TextView messageText, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
