/*
 * Holds two buttons of a layout; getRoot returns the first button itself, so that button stands as
 * the layout's root view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    public final Button firstButton;
    public final Button secondButton;

    /**
     * Both arguments are stored as given; the constructor looks nothing up.
     */
    public ButtonPairBinding(Button firstButton, Button secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstButton;
    }
}
