/*
 * Holds a price row's views in final fields: four TextViews, a plain View and the ConstraintLayout
 * root that getRoot returns.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class DragPriceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView crossedPrice;
    public final View crossedPriceLine;
    public final TextView dragCount;
    public final TextView dragName;
    public final TextView dragPrice;

    /**
     * Assigns arguments in order. A TextView passed where the View is wanted also compiles, so
     * order alone keeps each view on its field.
     */
    public DragPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView crossedPrice, @NonNull View crossedPriceLine, @NonNull TextView dragCount, @NonNull TextView dragName, @NonNull TextView dragPrice) {
        this.rootView = rootView;
        this.crossedPrice = crossedPrice;
        this.crossedPriceLine = crossedPriceLine;
        this.dragCount = dragCount;
        this.dragName = dragName;
        this.dragPrice = dragPrice;
    }

    /**
     * The narrowed return type avoids a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
