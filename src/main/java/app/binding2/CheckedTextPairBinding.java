/*
 * Holds two CheckedTextViews of a layout; the first one doubles as the root view returned by
 * getRoot, so that CheckedTextView is the layout's top element.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckedTextPairBinding implements ViewBinding {
    public final CheckedTextView firstCheckedText;
    public final CheckedTextView secondCheckedText;

    public CheckedTextPairBinding(CheckedTextView firstCheckedText, CheckedTextView secondCheckedText) {
        this.firstCheckedText = firstCheckedText;
        this.secondCheckedText = secondCheckedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.firstCheckedText;
    }
}
