/*
 * Holds two TextViews from the constructor; the first one serves as the root view that getRoot
 * returns, so that TextView is the layout's top element.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstText;
    }
}
