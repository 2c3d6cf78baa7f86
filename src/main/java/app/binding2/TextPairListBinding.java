/*
 * Keeps two TextViews given by the caller, with getRoot returning the first, so that TextView is
 * the view attached to its parent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairListBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairListBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstText;
    }
}
