/*
 * Holds a layout with a ConstraintLayout root, one AppCompatButton and one TextView, all handed in
 * ready-made through the constructor; getRoot returns the ConstraintLayout so a host can attach
 * the whole layout at once.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton actionButton;
    public final TextView messageText;

    public ButtonTextBinding(ConstraintLayout rootLayout, AppCompatButton actionButton, TextView messageText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
