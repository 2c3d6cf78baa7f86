/*
 * Holds final references to the views of one dialog layout under a ConstraintLayout root. Each
 * reference is set once in the constructor and is never reassigned. getRoot hands back that root
 * so the class meets the ViewBinding contract.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.StrokeView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class AboutDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView aboutButton;
    public final TextView brand;
    public final ImageView close;
    public final ImageView image;
    public final TextView name;
    public final TextView promoInfo;
    public final TextView quantityAndPrice;
    public final StrokeView strokeView;
    public final TextView total;

    /**
     * Stores each argument exactly as given and checks nothing. Most children are TextViews, so
     * passing them out of order still compiles but puts each text in the wrong view.
     */
    public AboutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutButton, @NonNull TextView brand, @NonNull ImageView close, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView promoInfo, @NonNull TextView quantityAndPrice, @NonNull StrokeView strokeView, @NonNull TextView total) {
        this.rootView = rootView;
        this.aboutButton = aboutButton;
        this.brand = brand;
        this.close = close;
        this.image = image;
        this.name = name;
        this.promoInfo = promoInfo;
        this.quantityAndPrice = quantityAndPrice;
        this.strokeView = strokeView;
        this.total = total;
    }

    /**
     * Returns the root passed to the constructor, typed as ConstraintLayout so callers need no
     * cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
