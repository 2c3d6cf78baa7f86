package app.binding2;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class RatingBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView allReviews;
    public final TextView count;
    public final TextView ratingValue;

    public RatingBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView allReviews, @NonNull TextView count, @NonNull TextView ratingValue) {
        this.rootView = rootView;
        this.allReviews = allReviews;
        this.count = count;
        this.ratingValue = ratingValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
