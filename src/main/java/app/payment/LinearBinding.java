/*
 * ViewBinding over a LinearLayoutCompat; getRoot returns that same layout, and the binding exposes
 * no child views.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public LinearBinding(LinearLayoutCompat linearLayoutCompat) {
        this.rootLayout = linearLayoutCompat;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
