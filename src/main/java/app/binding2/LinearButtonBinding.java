/*
 * Holds a LinearLayout root and one AppCompatButton passed in ready-made; the constructor takes
 * the root first, then the button, and getRoot returns the LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final LinearLayout rootLayout;

    public LinearButtonBinding(LinearLayout linearLayout, AppCompatButton appCompatButton) {
        this.rootLayout = linearLayout;
        this.actionButton = appCompatButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
